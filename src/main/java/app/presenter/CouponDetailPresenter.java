/*
 * Loads one coupon's details from a Call built by the caller and passes the ResultBase<CouponInfo>
 * to CouponDetailView. The Call is kept in couponCall so cancelRequests can stop it. Server errors
 * and transport failures both go through showError, and the null checks drop responses that arrive
 * after detachView.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.CouponDetailView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;

import retrofit2.Call;

public class CouponDetailPresenter implements ViewPresenter<CouponDetailView> {
    /**
     * This is a raw Call: the callback assumes the response body is ResultBase<CouponInfo>.
     */
    Call couponCall;
    CouponDetailView view;

    @Override
    public void attachView(CouponDetailView view) {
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

    public void loadCouponDetail(Call couponCall) {

        this.couponCall = couponCall;
        this.couponCall.enqueue(new ResultCallback<ResultBase<CouponInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<CouponInfo> response) {
                if (view != null) {
                    view.onCouponLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<CouponInfo> response, int failCode) {
                if(view != null) {
                    view.showError(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);
                if(view != null) {
                    view.showError(error);
                }
            }

            // No loading state is started, so onResult only defers to ResultCallback.
            @Override
            public void onResult() {
                super.onResult();
            }
        });
    }
}
