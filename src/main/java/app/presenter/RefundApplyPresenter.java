/*
 * Sends one refund request that the caller builds, for a RefundView, and stores it so
 * cancelRequests can stop it. Loading is shown before enqueueing and hidden in onFinish. The whole
 * ResultBase goes to onRefundLoaded, and server errors send their msg to showError.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.RefundView;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.UserRefundApplication;

import retrofit2.Call;

public class RefundApplyPresenter implements ViewPresenter<RefundView> {

    RefundView view;
    Call<ResultBase<UserRefundApplication>> call;

    @Override
    public void attachView(RefundView view) {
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

    public void requestRefund(Call call) {
        if (view != null) {
            view.showLoading();
        }
        // A new requestRefund replaces the stored call, so only the latest can be cancelled.
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<UserRefundApplication>>() {
            @Override
            public void onSuccess(Call call, ResultBase<UserRefundApplication> applicationResultBase) {
                if (view != null) {
                    view.onRefundLoaded(applicationResultBase);
                }
            }

            // There is no onFailure override, so transport failures send no message to the view
            // from here.
            @Override
            public void onError(Call call, ResultBase<UserRefundApplication> refundBase, int i) {
                if (view != null) {
                    view.showError(refundBase.msg);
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
