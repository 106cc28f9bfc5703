/*
 * Loading and error callbacks for a task that ends in completion or cancellation.
 */
package app.view;

public interface TaskFlowView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onComplete();
    void onCancel();
}
