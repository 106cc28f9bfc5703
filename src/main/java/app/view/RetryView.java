/*
 * Minimal callbacks: show an error message, or retry through onRetry.
 */
package app.view;

public interface RetryView extends com.mimedex.commonlib.base.ContextGetter {
    void showError(String msg);
    void onRetry();
}
