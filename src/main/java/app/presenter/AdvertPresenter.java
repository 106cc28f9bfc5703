/*
 * Drives a shop-type screen from three separate network requests: adverts, shop types and a
 * recommended shop list. Each load method stores the Call it is given, enqueues it, and routes the
 * outcome to the attached ShopTypeView. Every callback checks view first, so a response that
 * arrives after detachView is dropped. cancelRequests stops whichever of the three stored calls
 * are not yet cancelled. The three requests report failures differently: adverts through
 * showError, types through showMessage, recommendations through showWarning.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ShopTypeView;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AdverListInfo;
import com.mimedex.commonlib.model.ShopListInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.util.LogUtil;

import java.util.List;

import retrofit2.Call;

public class AdvertPresenter implements ViewPresenter<ShopTypeView> {

    /**
     * Set by attachView and cleared by detachView. Null means no screen is attached, and every
     * callback tests it before use.
     */
    private ShopTypeView view;
    /**
     * Each call field holds only the last Call passed to its load method, so cancelRequests
     * reaches only that one. A Call replaced by a newer load can no longer be cancelled from here.
     */
    private Call<ResultBase<PageInfoBase<AdverListInfo>>> advertCall;
    private Call<ResultBase<List<ShopTypeInfo>>> typeCall;
    private Call<ResultBase<PageInfoBase<ShopListInfo>>> recommendCall;

    @Override
    public void attachView(ShopTypeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        // The null test covers a load method that has never run, and isCanceled skips calls that
        // are already cancelled; the same pattern repeats for each field.
        if (advertCall != null && !advertCall.isCanceled()) {
            advertCall.cancel();
        }
        if (typeCall != null && !typeCall.isCanceled()) {
            typeCall.cancel();
        }
        if (recommendCall != null && !recommendCall.isCanceled()) {
            recommendCall.cancel();
        }
    }

    /**
     * The caller builds the Call. Retrofit lets a Call be executed only once, so each reload needs
     * a fresh Call, for instance from clone().
     */
    public void loadAdverts(Call<ResultBase<PageInfoBase<AdverListInfo>>> advertCall) {
        this.advertCall = advertCall;
        this.advertCall.enqueue(new ResultCallback<ResultBase<PageInfoBase<AdverListInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<AdverListInfo>> response) {
                if (view != null) {
                    view.onAdvertsLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase<AdverListInfo>> response, int failCode) {
                if(view != null) {
                    view.showError(response.msg);
                }
            }
            @Override
            public void onFail(Call call, String error) {
                if(view != null) {
                   view.showError(error);
                }
            }

            // loadAdverts starts no loading state, so onResult has nothing to undo.
            @Override
            public void onResult() {
            }
        });
    }

    public void loadShopTypes(Call<ResultBase<List<ShopTypeInfo>>> typeCall) {
        this.typeCall = typeCall;
        this.typeCall.enqueue(new ResultCallback<ResultBase<List<ShopTypeInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<ShopTypeInfo>> response) {
                if (view != null) {
                    view.onShopTypesLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<List<ShopTypeInfo>> response, int failCode) {
                if (view != null) {
                    view.showMessage(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                if (view != null) {
                    view.showMessage(error);
                }
            }

            @Override
            public void onResult() {
            }
        });
    }

    public void loadRecommendList(Call<ResultBase<PageInfoBase<ShopListInfo>>> recommendCall) {
        this.recommendCall = recommendCall;
        this.recommendCall.enqueue(new ResultCallback<ResultBase<PageInfoBase<ShopListInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<ShopListInfo>> response) {
                if(view != null) {
                    view.onShopListLoaded(response);
                }
                // This log line runs whether or not a view is attached.
                LogUtil.log("getRecommendList","----------onSuccess--------");
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase<ShopListInfo>> response, int failCode) {
                if(view != null) {
                    view.showWarning(response.msg);
                }
                LogUtil.log("getRecommendList","----------onError--------");
            }

            @Override
            public void onFail(Call call, String error) {
                if(view != null) {
                    view.showWarning(error);
                }
                LogUtil.log("getRecommendList","----------onFail--------");
            }

            // Of the three loads, only the recommendation load logs its callbacks, all under the
            // tag getRecommendList.
            @Override
            public void onResult() {
                LogUtil.log("getRecommendList","----------onResult--------");
            }
        });
    }
}
