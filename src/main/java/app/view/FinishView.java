/*
 * Callbacks ending a flow: hide loading, show an error, receive an untyped result, or finish.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface FinishView extends com.mimedex.commonlib.base.ContextGetter {
    void hideLoading();
    void showError(String msg);
    void onResult(ResultBase resultBase);
    void onFinish();
}
