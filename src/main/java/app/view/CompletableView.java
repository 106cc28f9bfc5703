/*
 * Task screen callbacks: toggle loading, show an error, or signal completion without data.
 */
package app.view;

public interface CompletableView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onComplete();
}
