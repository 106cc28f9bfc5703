/*
 * Same four callbacks as FinishView, with the finish signal named onFinished.
 */
package app.view;

public interface FinishableView extends com.mimedex.commonlib.base.ContextGetter {
    void hideLoading();
    void showError(String msg);
    void onFinished();
    void onResult(com.mimedex.commonlib.base.ResultBase resultBase);
}
