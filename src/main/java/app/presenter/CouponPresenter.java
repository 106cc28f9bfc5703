/*
 * Loads a coupon list for a CouponView from a call that the caller builds, and stores the call so
 * cancelRequests can stop it. The whole ResultBase, with its list and msg, goes to
 * onCouponsLoaded. Server errors and transport failures go to showError, and onFinish hides
 * loading.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.CouponView;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;

import java.util.List;

import retrofit2.Call;

public class CouponPresenter implements ViewPresenter<CouponView> {

    CouponView view;
    Call call;

    @Override
    public void attachView(CouponView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void loadCoupons(Call call) {
        // Stored before loading is shown; a second loadCoupons replaces it, and the first call can
        // then no longer be cancelled from here.
        this.call = call;
        if (view != null) {
            view.showLoading();
        }
        this.call.enqueue(new ResultCallback<ResultBase<List<CouponInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<CouponInfo>> result) {
                if (view != null) {
                    view.onCouponsLoaded(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase<List<CouponInfo>> resultBase, int i) {
                if (view != null) {
                    view.showError(resultBase.msg);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                // The ResultCallback failure handling runs before the failure text t is shown
                // through showError.
                super.onFailure(call, t);
                if (view != null) {
                    view.showError(t);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
