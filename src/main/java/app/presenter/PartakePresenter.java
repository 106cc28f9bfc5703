/*
 * Loads participation info through a caller-supplied call and hands the whole result to
 * PartakeView.onPartakeLoaded, while errors show the server message. Loading is shown before the
 * request and hidden in the finish callback. The call is kept so cancelRequests can cancel it.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.PartakeView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.PartakeInfo;

import retrofit2.Call;

public class PartakePresenter implements ViewPresenter<PartakeView> {

    PartakeView view;

    Call<ResultBase<PartakeInfo>> call;

    @Override
    public void attachView(PartakeView partakeView) {
        this.view = partakeView;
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
     * The raw Call is stored in a field typed for ResultBase<PartakeInfo>, so the caller must
     * supply a call with that response type or the callbacks receive the wrong type.
     */
    public void submit(Call call) {
        if (view != null) {
            view.showLoading();
        }

        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<PartakeInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PartakeInfo> result) {
                if (view != null) {
                    view.onPartakeLoaded(result);
                }
            }

            @Override
            public void onError(
                    Call call, ResultBase<PartakeInfo> result, int code) {
                if (view != null) {
                    view.showError(result.msg);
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
