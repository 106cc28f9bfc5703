/*
 * Runs one Retrofit call that the caller builds, for a SimpleResultView. Loading is shown before
 * the call is enqueued, and the whole result goes to onResult on success. The server msg goes to
 * showError on a server error, and loading is hidden in onFinish. Each callback checks the view
 * when it fires, so a response that arrives after detachView changes nothing on screen.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.SimpleResultView;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.util.ToastUtil;

import retrofit2.Call;

public class ActionPresenter implements ViewPresenter<SimpleResultView> {

    SimpleResultView view;
    /**
     * Holds only the call most recently passed to runAction, so cancelRequests can stop that one;
     * an earlier call is no longer reachable once it is replaced.
     */
    private Call<ResultBase> call;

    @Override
    public void attachView(SimpleResultView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
        }
    }

    public void runAction(Call call) {
        if (view != null) {
            view.showLoading();
        }
        // A Retrofit call can be enqueued only once, so each runAction needs a fresh call object.
        this.call = call;
        call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onResult(result);
                }
                // ToastUtil.dismissDialog is reached only from onSuccess, whether or not a view is
                // attached.
                ToastUtil.dismissDialog();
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
