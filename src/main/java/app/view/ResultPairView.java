/*
 * Receives two untyped results through onResult and onSecondResult and shows plain or error
 * messages; no loading callbacks.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface ResultPairView extends com.mimedex.commonlib.base.ContextGetter {
    void showMessage(String msg);
    void showError(String msg);
    void onResult(ResultBase resultBase);
    void onSecondResult(ResultBase resultBase);
}
