/*
 * Coupon screen callbacks like CouponListView but with loading toggles; the coupons arrive as a
 * List inside ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;

import java.util.List;

public interface CouponView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onCouponsLoaded(ResultBase<List<CouponInfo>> result);
}
