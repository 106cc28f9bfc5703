/*
 * Same members as MessageView: loading toggles and error or plain messages.
 */
package app.view;

public interface SimpleActionView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void showMessage(String msg);
}
