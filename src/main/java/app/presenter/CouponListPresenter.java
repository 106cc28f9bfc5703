/*
 * Loads a coupon list from a Call built by the caller and hands the whole
 * ResultBase<List<CouponInfo>> to CouponListView.onCouponList. Only onSuccess, onError and
 * onResult are overridden. A transport failure is therefore handled solely by ResultCallback, and
 * the view is not told.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.CouponListView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;

import java.util.List;

import retrofit2.Call;

public class CouponListPresenter implements ViewPresenter<CouponListView> {
    private CouponListView view;
    private Call<ResultBase<List<CouponInfo>>> couponCall;

    @Override
    public void attachView(CouponListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {

        if (couponCall != null && !couponCall.isCanceled()) {
            couponCall.cancel();
        }
    }

    /**
     * The raw Call parameter is stored into a typed field, so its body is taken to be
     * ResultBase<List<CouponInfo>>. A newer call replaces the stored one.
     */
    public void loadCoupons(Call couponCall){
        this.couponCall = couponCall;
        this.couponCall.enqueue(new ResultCallback<ResultBase<List<CouponInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<CouponInfo>> response) {
                if (view != null) {
                    view.onCouponList(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<List<CouponInfo>> response, int failCode) {
                if (view != null) {
                    view.showError(response.msg);
                }
            }

            @Override
            public void onResult() {
                super.onResult();

            }
        });
    }
}
