/*
 * Callbacks to hide loading, show an error or message, and reset screen state.
 */
package app.view;

public interface ResetView extends com.mimedex.commonlib.base.ContextGetter {
    void hideLoading();
    void showError(String msg);
    void showMessage(String msg);
    void resetState();
}
