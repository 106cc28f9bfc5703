/*
 * Flow screen callbacks: saving reports an untyped ResultBase, loading reports FlowInfo in
 * ResultBase, plus error and message display.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.FlowInfo;

public interface FlowView extends com.mimedex.commonlib.base.ContextGetter {
    void showError(String msg);
    void showMessage(String msg);
    void onFlowSaved(ResultBase resultBase);
    void onFlowLoaded(ResultBase<FlowInfo> result);
}
