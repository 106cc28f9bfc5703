/*
 * Sends one request and passes its untyped ResultBase to a ResultReceiverView through
 * onResultReceived, reporting business errors and transport failures with showError. Loading is
 * hidden in onFinish, though this class does not show it itself.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ResultReceiverView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.util.ToastUtil;

import retrofit2.Call;

public class ResultPresenter implements ViewPresenter<ResultReceiverView> {
    ResultReceiverView view;
    Call<ResultBase> call;

    @Override
    public void attachView(ResultReceiverView view) {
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
     * Replacing the stored call leaves an earlier one running but out of reach of cancelRequests.
     */
    public void request(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null)
                    view.onResultReceived(result);
                // The dialog is dismissed outside the view check, so it closes even if the view
                // was detached first.
                ToastUtil.dismissDialog();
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

}
