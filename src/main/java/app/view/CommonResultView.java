/*
 * Generic callbacks: toggle loading, show an error, or receive an untyped ResultBase.
 */
package app.view;

public interface CommonResultView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onResult(com.mimedex.commonlib.base.ResultBase result);
}
