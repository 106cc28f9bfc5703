/*
 * Sends two separate requests against one TransferView, each stored in its own field so
 * cancelRequests can cancel either. submit reports messages, while submitSecond passes the whole
 * result to onTransferResult and uses showWarning for errors. Neither method shows loading, but
 * both hide it when their request finishes. Transport failures are left to ResultCallback's
 * default handling.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.TransferView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class TwoStepPresenter implements ViewPresenter<TransferView> {

    TransferView view;

    Call<ResultBase> call;
    /**
     * Replaced on every submitSecond, and cancelRequests checks each field independently.
     */
    Call<ResultBase> secondCall;

    @Override
    public void attachView(TransferView view) {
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
        if (secondCall != null && !secondCall.isCanceled()) {
            secondCall.cancel();
        }
    }

    /**
     * The raw Call must return ResultBase, the type the callback expects, and a null argument
     * throws at enqueue.
     */
    public void submit(Call call) {
        this.call = call;

        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.showError(result.msg);
                }
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showMessage(result.msg);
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

    public void submitSecond(Call call) {
        this.secondCall = call;

        // Like submit, it does not null-check the argument before enqueuing.
        this.secondCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onTransferResult(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showWarning(result.msg);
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
