/*
 * Loads the list of ThirdInfo entries for ThirdPartyView and passes response.obj on success, not
 * the wrapper. Nothing happens unless a view is attached when loadThirdParties is called. When one
 * is attached, it shows loading, stores and enqueues the Call, and onResult hides the loading
 * state.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ThirdPartyView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ThirdInfo;

import java.util.List;

import retrofit2.Call;

public class ThirdPartyPresenter implements ViewPresenter<ThirdPartyView> {
    Call<ResultBase<List<ThirdInfo>>> thirdPartyCall;
    ThirdPartyView view;

    @Override
    public void attachView(ThirdPartyView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (thirdPartyCall != null && !thirdPartyCall.isCanceled()) {
            thirdPartyCall.cancel();
        }
    }

    public void loadThirdParties(Call thirdPartyCall) {
        // With no view attached, the Call is neither stored nor enqueued, so thirdPartyCall keeps
        // its earlier value.
        if (view != null) {
            view.showLoading();
            this.thirdPartyCall = thirdPartyCall;
            this.thirdPartyCall.enqueue(new ResultCallback<ResultBase<List<ThirdInfo>>>() {
                @Override
                public void onSuccess(Call call, ResultBase<List<ThirdInfo>> response) {
                    if (view != null) {
                        view.onThirdPartyLoaded(response.obj);
                    }
                }

                // Errors are left to ResultCallback, and there is no onFail override, so the view
                // gets no message for either kind of failure.
                @Override
                public void onError(Call call, ResultBase<List<ThirdInfo>> response, int failCode) {
                    super.onError(call, response, failCode);
                }


                @Override
                public void onResult() {
                    super.onResult();
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
        }
    }
}
