/*
 * Sends one request and hands its untyped ResultBase to a RawResultView through onRawResult, with
 * loading shown before and hidden in onFinish. Business errors and transport failures both go to
 * showError.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.RawResultView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.util.ToastUtil;

import retrofit2.Call;

public class SimpleCallPresenter implements ViewPresenter<RawResultView> {
    RawResultView view;
    /**
     * Holds the newest call only; each request call replaces it.
     */
    private Call<ResultBase> call;

    @Override
    public void attachView(RawResultView view) {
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

    public void request(Call call) {
        if (view != null) {
            view.showLoading();
        }
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onRawResult(result);
                }
                // Dismissed after the view is updated, whether or not a view is attached.
                ToastUtil.dismissDialog();
            }

            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                if (view != null)
                    view.showError(result.msg);
            }

            // The transport error text is passed to the view after ResultCallback's own onError
            // has run.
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
