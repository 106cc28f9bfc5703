/*
 * Refund application callbacks: loading toggles, error display, and the user's refund application
 * wrapped in ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.UserRefundApplication;

public interface RefundApplicationView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onRefundApplicationLoaded(ResultBase<UserRefundApplication> result);
}
