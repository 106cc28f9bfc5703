/*
 * Same members as TaskFlowView, with onCancel declared before onComplete.
 */
package app.view;

public interface TaskView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onCancel();
    void onComplete();
}
