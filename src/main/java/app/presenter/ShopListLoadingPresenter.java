/*
 * Loads a shop list for a ShopListView, showing loading before the request and hiding it in
 * onFinish; the stored call is what cancelRequests stops.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ShopListView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopListInfo;

import retrofit2.Call;

public class ShopListLoadingPresenter implements ViewPresenter<ShopListView> {
    private ShopListView view;
    private Call<ResultBase<ShopListInfo>> call;

    @Override
    public void attachView(ShopListView view) {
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
        // A view must be attached before request is called, because showLoading here has no null
        // check and would throw before the call is stored or sent.
        view.showLoading();
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<ShopListInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<ShopListInfo> result) {
                if (view != null) {
                    view.onShopLoaded(result);
                }
            }

            // Transport failures are not overridden here, so only business errors reach the view.
            @Override
            public void onResultError(Call call, ResultBase<ShopListInfo> result, int code) {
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
