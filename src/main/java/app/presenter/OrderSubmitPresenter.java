/*
 * Submits an order through a caller-supplied call. It first resets the ResetView, then reports the
 * server message on success or error and hides loading when finished. A failure gets no view
 * update beyond what ResultCallback does by default. The last call is kept for cancelRequests.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ResetView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class OrderSubmitPresenter implements ViewPresenter<ResetView> {

    private ResetView view;

    /**
     * Replaced by each submit, and only this latest call is cancelled by cancelRequests.
     */
    private Call<ResultBase> call;

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(ResetView orderSubmitView) {
        this.view = orderSubmitView;
    }

    @Override
    public void cancelRequests() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void submit(Call call) {
        // There is no null check here, so submit requires an attached view.
        view.resetState();
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showError(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                super.onFail(call, msg);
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
