/*
 * Callbacks for a flow yielding a primary and a secondary untyped ResultBase, plus loading toggles
 * and error or message display.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface ResultFlowView extends com.mimedex.commonlib.base.ContextGetter {
    void showError(String msg);
    void showLoading();
    void hideLoading();
    void showMessage(String msg);
    void onActionResult(ResultBase resultBase);
    void onSecondaryResult(ResultBase resultBase);
}
