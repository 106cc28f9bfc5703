package app.presenter;

import app.api.ResultCallback;
import app.view.CouponListView;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CouponInfo;

import java.util.List;

import retrofit2.Call;

/**
 * Loads a shop's coupons for CouponSelectPopup. Like CouponPresenter, but for a CouponListView,
 * which has no loading state: the list goes to onCouponList, and server errors and transport
 * failures both go to showError.
 */
public class CouponPresenter2 implements ViewPresenter<CouponListView> {

    CouponListView view;
    /**
     * Only the last call given to loadCoupons is kept for cancelRequests.
     */
    Call call;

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
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * Raw Call: the callback assumes ResultBase<List<CouponInfo>>.
     */
    public void loadCoupons(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<List<CouponInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<CouponInfo>> result) {
                if (view != null) {
                    view.onCouponList(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase<List<CouponInfo>> resultBase, int code) {
                if (view != null) {
                    view.showError(resultBase.msg);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                super.onFailure(call, t);
                if (view != null) {
                    view.showError(t);
                }
            }
        });
    }
}
