/*
 * Single-coupon screen callbacks: loading toggles, error display, and one coupon's details wrapped
 * in ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;

public interface CouponDetailView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onCouponLoaded(ResultBase<CouponInfo> result);
}
