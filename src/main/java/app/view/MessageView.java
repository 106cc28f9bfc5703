/*
 * Basic callbacks: toggle loading and show error or plain message text.
 */
package app.view;

public interface MessageView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void showMessage(String msg);
}
