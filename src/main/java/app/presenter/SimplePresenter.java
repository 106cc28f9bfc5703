/*
 * Runs one request that the caller builds, for a FinishView, and keeps it so cancelRequests can
 * stop it. The whole result goes to onResult, server errors send their msg to showError, and
 * onFinish hides loading.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.FinishView;

import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class SimplePresenter implements ViewPresenter<FinishView> {

    private Call call;
    private FinishView view;

    @Override
    public void attachView(FinishView view) {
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

    public void requestSimple(Call retrofitCall) {
        // Called before the request with no null check, so a view must be attached before
        // requestSimple is used.
        view.onFinish();
        // Stored before enqueue so cancelRequests can reach it while it is in flight; a Retrofit
        // call runs only once, so each request needs a fresh call object.
        this.call = retrofitCall;
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onResult(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase resultBase, int i) {
                if (view != null) {
                    view.showError(resultBase.msg);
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
