/*
 * Loads one miniature record for a MiniatureView, showing loading before the request and hiding it
 * in onFinish. The single stored call is what cancelRequests stops.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.MiniatureView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.MiniatureInfo;

import retrofit2.Call;

public class MiniaturePresenter implements ViewPresenter<MiniatureView> {

    MiniatureView view;
    Call<ResultBase<MiniatureInfo>> call;

    @Override
    public void attachView(MiniatureView view) {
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
        // Loading is only shown when a view is attached; the request is still sent without one.
        if (view != null) {
            view.showLoading();
        }
        // A later request replaces this reference, so only the newest call can be cancelled.
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<MiniatureInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<MiniatureInfo> result) {
                if (view != null)
                    view.onMiniatureLoaded(result);
            }

            // Only business errors are forwarded; transport failures are left to ResultCallback's
            // own onError.
            @Override
            public void onResultError(Call call, ResultBase<MiniatureInfo> result, int code) {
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
