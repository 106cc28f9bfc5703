/*
 * Runs two independent requests that the caller builds, for one ResultView, and keeps each in its
 * own field so cancelRequests can stop both. loadFirst sends its result to onResultLoaded and its
 * errors to showError. loadSecond sends its result to onSecondResult and its errors to
 * showMessage. Both show loading at the start and hide it in onFinish, so when both are in flight
 * the first to finish hides loading while the other is still running.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ResultView;

import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class DualRequestPresenter implements ViewPresenter<ResultView> {

    ResultView view;
    Call<ResultBase> call, secondCall;

    @Override
    public void attachView(ResultView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        // Each field is checked on its own, so this works when only one of the two loads has ever
        // run.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (secondCall != null && !secondCall.isCanceled()) {
            secondCall.cancel();
        }
    }

    public void loadFirst(Call call) {
        if (view != null) {
            view.showLoading();
        }
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onResultLoaded(result);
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

    /**
     * Calling loadSecond again replaces secondCall and leaves call and its request untouched.
     */
    public void loadSecond(Call call) {
        if (view != null) {
            view.showLoading();
        }
        this.secondCall = call;
        this.secondCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onSecondResult(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase resultBase, int i) {
                if (view != null) {
                    // Unlike loadFirst, server errors and failures from this request go to
                    // showMessage rather than showError.
                    view.showMessage(resultBase.msg);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                super.onFailure(call, t);
                if (view != null) {
                    view.showMessage(t);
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
