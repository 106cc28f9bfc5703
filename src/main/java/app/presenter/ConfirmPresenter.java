/*
 * Sends a confirmation call and, on success, asks the attached RetryView to retry; on error it
 * shows the server message. The call is not stored, so cancelRequests is a no-op.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.RetryView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class ConfirmPresenter implements ViewPresenter<RetryView> {

    RetryView view;

    @Override
    public void attachView(RetryView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {

    }

    public void submit(Call<ResultBase> call) {
        call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    // The result is not passed on, so the view only learns that the request
                    // succeeded.
                    view.onRetry();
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
            }
        });
    }
}
