/*
 * Sends one confirmation call that the caller builds, for a BaseActionView, and keeps it so
 * cancelRequests can stop it. Loading is shown before enqueueing and hidden in onFinish. The
 * success msg goes to showMessage, while server errors and transport failures both go to
 * showError.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.BaseActionView;

import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class ConfirmMessagePresenter implements ViewPresenter<BaseActionView> {

    BaseActionView view;
    Call<ResultBase>  call;

    @Override
    public void attachView(BaseActionView view) {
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

    public void confirm(Call call) {
        if (view != null) {
            view.showLoading();
        }
        // The stored call is replaced on every confirm, so only the latest one can be cancelled.
        this.call = call;
        // The callback is a raw ResultCallback, so the result arrives as an untyped ResultBase and
        // only its msg is read.
        call.enqueue(new ResultCallback() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onError(Call call, ResultBase resultBase, int i) {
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
