/*
 * Runs two kinds of requests for an ErrorView, each kept in its own field so cancelRequests can
 * stop both. requestString shows the payload string of a successful result as a message.
 * requestAction shows the server's msg as a warning on success, bracketed by the loading state.
 * Errors from either go to showError.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ErrorView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class StringCallPresenter implements ViewPresenter<ErrorView> {
    private ErrorView view;
    private Call stringCall;
    private Call<ResultBase> actionCall;

    public StringCallPresenter() {

    }

    @Override
    public void attachView(ErrorView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (stringCall != null && !stringCall.isCanceled()) {
            stringCall.cancel();
        }
        if (actionCall != null && !actionCall.isCanceled()) {
            actionCall.cancel();
        }
    }

    /**
     * Storing the call replaces any earlier string request, which then stays outside
     * cancelRequests.
     */
    public void requestString(Call stringCall) {
        this.stringCall = stringCall;
        this.stringCall.enqueue(new ResultCallback<ResultBase<String>>() {
            @Override
            public void onSuccess(Call call, ResultBase<String> result) {
                // The message is the result's obj payload, not its msg field as elsewhere in this
                // class.
                if (view != null)
                    view.showMessage(result.obj);
            }

            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                if (view != null)
                    view.showError(result.msg);
            }

            // Overrides onFailure rather than onError, so the throwable's own message text, which
            // may be null, is what the view shows.
            @Override
            public void onFailure(Call call, Throwable throwable) {
                super.onFailure(call, throwable);
                if (view != null)
                    view.showError(throwable.getMessage());
            }
        });
    }

    /**
     * Shows the view's loading state for the request and hides it when the request ends.
     */
    public void requestAction(Call actionCall) {
        if (view != null) {
            view.showLoading();
        }
        this.actionCall = actionCall;
        this.actionCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                // A successful action's msg is shown as a warning rather than a normal message.
                if (view != null)
                    view.showWarning(result.msg);
            }

            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                if (view != null)
                    view.showError(result.msg);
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
