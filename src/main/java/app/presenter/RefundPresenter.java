/*
 * Loads a refund application for a RefundApplicationView, with loading shown before the request
 * and hidden in onFinish. The one stored call can be stopped by cancelRequests.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.RefundApplicationView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.UserRefundApplication;
import com.mimedex.commonlib.util.ToastUtil;

import retrofit2.Call;

public class RefundPresenter implements ViewPresenter<RefundApplicationView> {
    private RefundApplicationView view;
    private Call<ResultBase<UserRefundApplication>> call;

    @Override
    public void attachView(RefundApplicationView view) {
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

    public void request(Call call) {
        if (view != null) {
            view.showLoading();
        }
        // Set after showLoading, replacing any earlier call that cancelRequests could otherwise
        // stop.
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<UserRefundApplication>>() {
            @Override
            public void onSuccess(Call call, ResultBase<UserRefundApplication> result) {
                if (view != null)
                    view.onRefundApplicationLoaded(result);
                // ToastUtil.dismissDialog runs on success whether or not a view is still attached,
                // since it sits outside the view check.
                ToastUtil.dismissDialog();
            }

            // Only business errors are forwarded to the view; transport failures are handled by
            // ResultCallback alone.
            @Override
            public void onResultError(Call call, ResultBase<UserRefundApplication> result, int code) {
                if (view != null) {
                    view.showError(result.msg);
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
