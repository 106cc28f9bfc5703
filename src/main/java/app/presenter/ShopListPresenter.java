/*
 * Drives a shop detail screen with two ways to fetch a ShopListInfo. loadShopList reports to
 * onShopDetail and showDetailError. reloadShopList shows loading and reports to onShopLoaded and
 * showError. Both store their Call in the same shopListCall field, so cancelRequests stops only
 * whichever was started last.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ShopDetailView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopListInfo;

import retrofit2.Call;

public class ShopListPresenter implements ViewPresenter<ShopDetailView> {

    /**
     * Shared by both load methods: a second request started before the first finishes replaces the
     * reference here.
     */
    Call<ResultBase<ShopListInfo>> shopListCall;
    ShopDetailView view;

    @Override
    public void attachView(ShopDetailView view) {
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
     * This path shows no loading indicator. Both server errors and transport failures go to
     * showDetailError.
     */
    public void loadShopList(Call shopListCall) {
        this.shopListCall = shopListCall;
        this.shopListCall.enqueue(new ResultCallback<ResultBase<ShopListInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<ShopListInfo> response) {
                if (view != null) {
                    view.onShopDetail(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<ShopListInfo> response, int failCode) {
                if(view != null) {
                    view.showDetailError(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);
                if(view != null) {
                    view.showDetailError(error);
                }
            }

            @Override
            public void onResult() {
                super.onResult();
            }
        });
    }

    /**
     * Unlike loadShopList, this calls view.showLoading without a null check, so a view must be
     * attached first. There is no onFail override, so transport failures are left to
     * ResultCallback, while hideLoading still runs if ResultCallback calls onResult.
     */
    public void reloadShopList(Call shopListCall) {
        view.showLoading();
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
            public void onResult() {
                super.onResult();
                if(view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
