/*
 * Loads a shop's profile, the order count for a district and the shop's new goods. Each loader
 * builds its own request from the service on the App singleton instead of taking a call from the
 * caller. The unwrapped obj of each ResultBase goes to a dedicated HomeView method, and errors go
 * to showError. The calls are not stored, so cancelRequests has nothing to cancel and in-flight
 * requests run to completion. Only the null check on the view keeps late responses from reaching a
 * detached screen.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.GoodsInfo;
import com.mimedex.commonlib.model.OrderCountInfo;
import com.mimedex.commonlib.model.ShopListInfo;
import com.mimedex.commonlib.model.params.ShopsInfoParams;

import java.util.List;

import retrofit2.Call;
import app.view.HomeView;

public class ShopPresenter implements ViewPresenter<HomeView> {

    /**
     * Captured once when the presenter is constructed; all three loaders use its service.
     */
    App app = App.getInstance();
    HomeView view;

    @Override
    public void attachView(HomeView homeView) {
        view = homeView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Empty because no loader keeps a reference to its call.
     */
    @Override
    public void cancelRequests() {

    }

    /**
     * Wraps the shop number in ShopsInfoParams and sends it together with the app's current
     * district. onSuccess passes only body.obj to the view, not the whole result.
     */
    public void loadShopInfo(String shopNum) {
        ShopsInfoParams infoParams = new ShopsInfoParams();
        infoParams.setShopNum(shopNum);
        app.getService().getShop(app.getDistrict(), infoParams).enqueue(new ResultCallback<ResultBase<ShopListInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<ShopListInfo> body) {
                if(view != null) view.onShopLoaded(body.obj);
            }

            @Override
            public void onError(Call call, ResultBase<ShopListInfo> response, int statusCode) {
                if(view != null) view.showError(response.msg);
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                super.onFail(call, errorMsg);
                if(view != null) view.showError(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Passes null as the first service argument and the given district as the second.
     */
    public void loadOrderCount(String district) {
        app.getService().getOrderCount(null, district).enqueue(new ResultCallback<ResultBase<OrderCountInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<OrderCountInfo> body) {
                if(view != null) view.onOrderCountLoaded(body.obj);
            }

            @Override
            public void onError(Call call, ResultBase<OrderCountInfo> response, int statusCode) {
                if(view != null) view.showError(response.msg);
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                super.onFail(call, errorMsg);
                if(view != null) view.showError(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Requests the list by shop number alone; no district is sent here.
     */
    public void loadShopGoods(String shopNum) {
        app.getService().listNewGoods(shopNum).enqueue(new ResultCallback<ResultBase<List<GoodsInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<GoodsInfo>> body) {
                if(view != null) view.onGoodsListLoaded(body.obj);
            }

            @Override
            public void onError(Call call, ResultBase<List<GoodsInfo>> response, int statusCode) {
                if(view != null) view.showError(response.msg);
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                super.onFail(call, errorMsg);
                if(view != null) view.showError(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
