/*
 * Loads a page of shops as ResultBase<ShopListInfo> for ShopView from a Call built by the caller.
 * The Call is stored for cancelRequests and then enqueued. Success goes to onShopLoaded, server
 * errors and transport failures both go to showError, and the null checks drop responses after
 * detachView.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ShopView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopListInfo;

import retrofit2.Call;

public class ShopListRefreshPresenter implements ViewPresenter<ShopView> {

    Call<ResultBase<ShopListInfo>> shopListCall;
    ShopView view;

    @Override
    public void attachView(ShopView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (shopListCall != null && !shopListCall.isCanceled()) {
            shopListCall.cancel();
        }
    }


    /**
     * No loading indicator is shown or hidden, so onResult only defers to ResultCallback.
     */
    public void loadShopListPage(Call shopListCall) {
        this.shopListCall = shopListCall;
        this.shopListCall.enqueue(new ResultCallback<ResultBase<ShopListInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<ShopListInfo> response) {
                if (view != null) {
                    view.onShopLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<ShopListInfo> response, int failCode) {
                if(view != null) {
                    view.showError(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);
                if(view != null) {
                    view.showError(error);
                }
            }

            @Override
            public void onResult() {
                super.onResult();
            }
        });
    }
}
