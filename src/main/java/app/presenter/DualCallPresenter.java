/*
 * Sends two kinds of requests through one shared call field and reports each to a DualResultView.
 * requestFirst routes success to onResult and failures to showError, while requestSecond routes
 * success to onSecondResult and failures to showMessage. Both show loading before enqueueing and
 * hide it in onFinish. Because the field is shared, starting one request replaces the reference to
 * the other, and cancelRequests then only cancels the latest.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.DualResultView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class DualCallPresenter implements ViewPresenter<DualResultView> {
    DualResultView view;
    /**
     * Holds whichever call was started last by either request method.
     */
    Call call;


    @Override
    public void attachView(DualResultView view) {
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
     * The view checks in each callback let a response that arrives after detachView be dropped
     * instead of reaching a view that is gone.
     */
    public void requestFirst(Call first) {
        this.call = first;
        if (view != null) {
            view.showLoading();
        }
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null)
                    view.onResult(result);
            }

            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                if (view != null)
                    view.showError(result.msg);
            }

            @Override
            public void onError(Call call, String errorString) {
                super.onError(call, errorString);
                if (view != null)
                    view.showError(errorString);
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

    public void requestSecond(Call secondCall) {
        this.call = secondCall;
        if (view != null) {
            view.showLoading();
        }
        this.call.enqueue(new ResultCallback<ResultBase>() {


            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null)
                    view.onSecondResult(result);
            }

            // Business errors from the second request go to showMessage rather than showError,
            // unlike requestFirst.
            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                if (view != null)
                    view.showMessage(result.msg);
            }

            @Override
            public void onError(Call call, String errorString) {
                super.onError(call, errorString);
                if (view != null)
                    view.showMessage(errorString);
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
