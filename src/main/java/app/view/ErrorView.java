/*
 * Message and loading callbacks: error, warning and plain text, plus loading toggles.
 */
package app.view;

public interface ErrorView {
    void showError(String msg);
    void showWarning(String msg);
    void showLoading();
    void hideLoading();
    void showMessage(String msg);
}
