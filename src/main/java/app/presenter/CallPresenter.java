/*
 * Runs one caller-supplied Retrofit call for a FinishableView and forwards its outcome to that
 * view. A success result goes to onResult, a failure's message goes to showError, and the finish
 * hook hides loading. The callbacks read the shared view field when the response arrives, so after
 * detachView they do nothing.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.FinishableView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class CallPresenter implements ViewPresenter<FinishableView> {
    private FinishableView view;
    /**
     * Holds only the latest call passed to request, so cancelRequests cancels that one and not an
     * earlier call still in flight.
     */
    private Call call;

    @Override
    public void attachView(FinishableView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void request(final Call call) {
        if (view != null) {
            view.onFinished();
        }
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase>(){
            @Override
            public void onSuccess(Call call, ResultBase resultBase) {
                if (view != null) {
                    view.onResult(resultBase);
                }
            }
            @Override
            public void onFailure(Call call, ResultBase resultBase,int errCode) {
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
