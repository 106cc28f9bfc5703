/*
 * Sends one request whose ResultBase is passed untyped to a StatusView, with loading shown before
 * and hidden in onFinish. Both business errors and transport failures end up in showError.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.StatusView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class RawResultPresenter implements ViewPresenter<StatusView> {
    StatusView view;
    /**
     * Only the latest request started by request is held here.
     */
    Call<ResultBase> call;

    @Override
    public void attachView(StatusView view) {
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
     * The call reference is stored after the loading state is shown, and replacing it leaves any
     * earlier call outside cancelRequests.
     */
    public void request(Call call) {
        if (view != null) {
            view.showLoading();
        }
        this.call = call;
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

            // super.onError runs first so ResultCallback's default failure handling is kept before
            // the view is told.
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
