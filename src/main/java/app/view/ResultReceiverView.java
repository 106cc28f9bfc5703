/*
 * Generic callbacks: loading toggles, error display, and an untyped ResultBase through
 * onResultReceived.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface ResultReceiverView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onResultReceived(ResultBase result);
}
