/*
 * Receives a whole coupon list inside one ResultBase, with no paging or loading callbacks, or an
 * error message.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;

import java.util.List;

public interface CouponListView extends com.mimedex.commonlib.base.ContextGetter {
    void showError(String msg);
    void onCouponList(ResultBase<List<CouponInfo>> resultBase);
}
