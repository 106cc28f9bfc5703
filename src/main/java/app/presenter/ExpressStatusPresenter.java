/*
 * Updates an express order's logistics status through the app service, and turns OrderExpress
 * lists into map markers and UI models. updateExpressStatus reuses one params object held by the
 * presenter and overwrites its status and order number on every call. buildMapMarkers and
 * toUiModels are pure conversions that never touch the view.
 */
package app.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.api.ResultCallback;
import app.view.ThreeActionView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.params.UpdareExpressStatusParams;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;
import com.mimedex.commonlib.model.uimodel.OrderExpressUimodel;
import com.mimedex.commonlib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ExpressStatusPresenter implements ViewPresenter<ThreeActionView> {

    ThreeActionView view;

    /**
     * Shared by every updateExpressStatus call, and each call overwrites both fields before
     * enqueuing.
     */
    UpdareExpressStatusParams params = new UpdareExpressStatusParams();

    @Override
    public void attachView(ThreeActionView actionView) {
        this.view = actionView;
    }

    public void updateExpressStatus(int status, String id) {

        params.setLogisticsStatus(status);
        params.setOrderExpressNum(id);

        if (view != null) {
            view.showError("处理中...");
        }

        // The request is not stored, so cancelRequests cannot stop it.
        App.getInstance().getService().updateExpressStatus(params).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                // dismissDialog runs before the null check, so it is called even after the view
                // has been detached.
                ToastUtil.dismissDialog(view);
                if (view == null) return;
                view.showMessage(result.msg);
                view.hideLoading();
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                ToastUtil.dismissDialog(view);
                if (view == null) return;
                view.showMessage(result.msg);
                view.onComplete();
            }

            @Override
            public void onFinish() {
                ToastUtil.dismissDialog(view);
                if (view != null) view.showLoading();
            }
        });

    }

    /**
     * Adds markers per order according to its logisticsStatus. FETCH_GOODS adds two: the order
     * location with the send icon and the shop location with the get icon. DISTRIBUTION adds one,
     * the order location. Any other status adds nothing, so one FETCH_GOODS order plus one order
     * in another status gives two markers. An empty list gives an empty result, and a null list
     * throws at the loop.
     */
    public ArrayList<MapViewDetailModel> buildMapMarkers(List<OrderExpress> models) {
        ArrayList<MapViewDetailModel> makers = new ArrayList<>();
        for (OrderExpress model : models) {
            switch (model.logisticsStatus) {
                case OrderExpress.FETCH_GOODS:
                    // order and shop markers
                    MapViewDetailModel sMapViewDetail
                            = new MapViewDetailModel(model.latitude, model.longitude, R.drawable.icon_logistics_send);
                    sMapViewDetail.address = model.orderAddress;
                    MapViewDetailModel gMapViewDetail
                            = new MapViewDetailModel(model.shopLatitude, model.shopLongitude, R.drawable.icon_logistics_get);
                    gMapViewDetail.address = model.shopAddress;
                    makers.add(sMapViewDetail);
                    makers.add(gMapViewDetail);
                    break;
                case OrderExpress.DISTRIBUTION:
                    // order marker only
                    MapViewDetailModel mMapViewDetail
                            = new MapViewDetailModel(model.latitude, model.longitude, R.drawable.icon_logistics_send);
                    mMapViewDetail.address = model.orderAddress;
                    makers.add(mMapViewDetail);
                    break;
            }
        }

        return makers;
    }

    /**
     * Converts by serialising the OrderExpress list to JSON with Gson and parsing it back as
     * OrderExpressUimodel. Fields are therefore matched by their JSON names: fields missing on the
     * target are dropped, and fields missing on the source keep their defaults. The anonymous
     * TypeToken subclass keeps the generic list type at run time.
     */
    public List<OrderExpressUimodel> toUiModels(List<OrderExpress> expresses) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(expresses),
                new TypeToken<List<OrderExpressUimodel>>() {
                }.getType());
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {

    }
}
