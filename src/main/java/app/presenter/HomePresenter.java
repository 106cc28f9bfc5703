/*
 * Feeds the shop home screen from four independent requests: adverts, shop types, discounts and
 * recommended shops. Each loader stores its call in its own typed field and enqueues it, so the
 * four can run at the same time and cancelRequests cancels every one still active. Results go to
 * separate ShopHomeView methods. Failures use a different channel per request (showError,
 * showMessage, showWarning, showNetworkError), which lets the view treat each section's failure
 * differently. No loader shows or hides a loading indicator.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AdverListInfo;
import com.mimedex.commonlib.model.ShopListInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.uimodel.UiDiscountModel;
import com.mimedex.commonlib.util.LogUtil;

import java.util.List;

import retrofit2.Call;
import app.view.ShopHomeView;

public class HomePresenter implements ViewPresenter<ShopHomeView> {

    /**
     * Set by attachView and cleared by detachView. Every callback checks it, so responses arriving
     * after detach reach nothing.
     */
    private ShopHomeView view;
    private Call<ResultBase<PageInfoBase<AdverListInfo>>> advertCall;
    private Call<ResultBase<List<ShopTypeInfo>>> shopTypeCall;
    private Call<ResultBase<PageInfoBase<UiDiscountModel>>> discountCall;
    private Call<ResultBase<PageInfoBase<ShopListInfo>>> shopListCall;

    @Override
    public void attachView(ShopHomeView shopHomeView) {
        view = shopHomeView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Checks each field separately because a loader that was never called leaves its field null.
     */
    @Override
    public void cancelRequests() {
        if (advertCall != null && !advertCall.isCanceled()) {
            advertCall.cancel();
        }
        if (shopTypeCall != null && !shopTypeCall.isCanceled()) {
            shopTypeCall.cancel();
        }
        if (discountCall != null && !discountCall.isCanceled()) {
            discountCall.cancel();
        }
        if (shopListCall != null && !shopListCall.isCanceled()) {
            shopListCall.cancel();
        }
    }

    /**
     * Advert failures go to showError. The onFail override here does not call the ResultCallback
     * super method, unlike the single-request presenters.
     */
    public void loadAdverts(Call<ResultBase<PageInfoBase<AdverListInfo>>> call) {
        this.advertCall = call;
        this.advertCall.enqueue(new ResultCallback<ResultBase<PageInfoBase<AdverListInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<AdverListInfo>> body) {
                if (view != null) view.onAdvertsLoaded(body);
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase<AdverListInfo>> response, int statusCode) {
                if (view != null) view.showError(response.msg);
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                if (view != null) view.showError(errorMsg);
            }

            // Left empty: this request has no loading indicator to hide.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shop-type failures are routed to showMessage rather than showError.
     */
    public void loadShopTypes(Call<ResultBase<List<ShopTypeInfo>>> call) {
        this.shopTypeCall = call;
        this.shopTypeCall.enqueue(new ResultCallback<ResultBase<List<ShopTypeInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<ShopTypeInfo>> body) {
                if (view != null) view.onShopTypesLoaded(body);
            }

            @Override
            public void onError(Call call, ResultBase<List<ShopTypeInfo>> response, int statusCode) {
                if (view != null) view.showMessage(response.msg);
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                if (view != null) view.showMessage(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Discount failures go to showWarning. The log lines use the tag getArticle and record only
     * success and server error, not transport failure.
     */
    public void loadDiscounts(Call<ResultBase<PageInfoBase<UiDiscountModel>>> call) {
        this.discountCall = call;
        this.discountCall.enqueue(new ResultCallback<ResultBase<PageInfoBase<UiDiscountModel>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<UiDiscountModel>> body) {
                if (view != null) view.onDiscountsLoaded(body);
                LogUtil.log("getArticle", "----------onSuccess--------");
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase<UiDiscountModel>> response, int statusCode) {
                if (view != null) view.showWarning(response.msg);
                LogUtil.log("getArticle", "----------onError--------");
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                if (view != null) view.showWarning(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Recommended-shop failures go to showNetworkError. Each callback, onFinish included, writes a
     * log line under the tag getRecommendList.
     */
    public void loadRecommendShops(Call<ResultBase<PageInfoBase<ShopListInfo>>> call) {
        this.shopListCall = call;
        this.shopListCall.enqueue(new ResultCallback<ResultBase<PageInfoBase<ShopListInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<ShopListInfo>> body) {
                if (view != null) view.onShopListLoaded(body);
                LogUtil.log("getRecommendList", "----------onSuccess--------");
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase<ShopListInfo>> response, int statusCode) {
                if (view != null) view.showNetworkError(response.msg);
                LogUtil.log("getRecommendList", "----------onError--------");
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                if (view != null) view.showNetworkError(errorMsg);
                LogUtil.log("getRecommendList", "----------onFail--------");
            }

            @Override
            public void onFinish() {
                LogUtil.log("getRecommendList", "----------onResult--------");
            }
        });
    }
}
