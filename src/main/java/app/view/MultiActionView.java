/*
 * Callbacks for an action with three outcomes, complete, cancel and reset, each signalled without
 * data.
 */
package app.view;

public interface MultiActionView extends com.mimedex.commonlib.base.ContextGetter {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showMessage(String message);

    void onComplete();

    void onCancel();

    void onReset();

}
