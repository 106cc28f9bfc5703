/*
 * Runs one caller-supplied submit request and reports its outcome to an attached SimpleActionView.
 * Loading is shown before the request and hidden in the finish callback. The view is nulled on
 * detach, so each callback checks it before use, and the last submitted call is kept so
 * cancelRequests can cancel it.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.SimpleActionView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class ActionSubmitPresenter implements ViewPresenter<SimpleActionView> {

    private SimpleActionView view;

    /**
     * Holds only the most recent call passed to submit, so an earlier call still in flight can no
     * longer be reached by cancelRequests.
     */
    private Call<ResultBase> call;

    @Override
    public void attachView(SimpleActionView actionView) {
        this.view = actionView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        // Skips a call that was never submitted (null) or is already cancelled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * The call must not be null, because enqueue is invoked on it directly.
     */
    public void submit(Call call) {
        if (view != null) {
            view.showLoading();
        }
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
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
