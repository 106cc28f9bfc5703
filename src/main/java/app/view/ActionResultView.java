/*
 * Callbacks for one action: toggle loading, show an error, or receive its untyped ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface ActionResultView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onActionResult(ResultBase result);
}
