/*
 * Runs two independent requests for a ResultPairView, each kept in its own field so both can be
 * cancelled together. The first request reports success to onResult and errors to showError, and
 * the second reports success to onSecondResult and errors to showMessage. No loading state is
 * shown or hidden here, and the onFinish overrides only defer to ResultCallback.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ResultPairView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class DualRawCallPresenter implements ViewPresenter<ResultPairView> {
    ResultPairView view;
    Call firstCall;
    Call secondCall;

    @Override
    public void attachView(ResultPairView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Checks each call on its own, so one missing or already cancelled call does not stop the
     * other from being cancelled.
     */
    @Override
    public void cancelRequests() {
        if (firstCall != null && !firstCall.isCanceled()) {
            firstCall.cancel();
        }
        if (secondCall != null && !secondCall.isCanceled()) {
            secondCall.cancel();
        }
    }

    /**
     * Calling this again replaces firstCall, leaving the previous first request running but no
     * longer reachable by cancelRequests.
     */
    public void requestFirst(Call first) {
        this.firstCall = first;
        this.firstCall.enqueue(new ResultCallback<ResultBase>() {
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
            }


        });
    }

    public void requestSecond(Call second) {
        this.secondCall = second;
        this.secondCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null)
                    view.onSecondResult(result);
            }

            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                if (view != null)
                    view.showMessage(result.msg);
            }

            // Transport failures are passed to ResultCallback first, then shown as a message on
            // the view if one is attached.
            @Override
            public void onError(Call call, String errorString) {
                super.onError(call, errorString);
                if (view != null)
                    view.showMessage(errorString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

}
