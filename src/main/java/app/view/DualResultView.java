/*
 * Callbacks for a screen that receives two distinct untyped ResultBase results, onResult and
 * onSecondResult, plus loading and message display.
 */
package app.view;

public interface DualResultView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void showMessage(String msg);
    void onResult(com.mimedex.commonlib.base.ResultBase resultBase);
    void onSecondResult(com.mimedex.commonlib.base.ResultBase resultBase);
}
