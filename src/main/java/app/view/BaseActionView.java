/*
 * Minimal screen contract: show an error or a message, and toggle loading.
 */
package app.view;

public interface BaseActionView extends com.mimedex.commonlib.base.ContextGetter {

    void showError(String msg);
    void showLoading();
    void hideLoading();
    void showMessage(String msg);
}
