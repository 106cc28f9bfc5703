/*
 * Adds to RefundBaseView the delivery of one refund application wrapped in ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.UserRefundApplication;

public interface RefundDetailView extends RefundBaseView{
    void onRefundDetail(ResultBase<UserRefundApplication> result);
}
