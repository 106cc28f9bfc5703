/*
 * Prices and submits errand orders for an OrderDetailView. Attaching a view loads four price
 * settings from LocalDataManager by parent code into numeric fields. calculatePrice then turns the
 * distance between two coordinates into a price from those fields, and submitErrand posts the
 * order through the app service. attachView must run before calculatePrice, since until then the
 * settings are all 0.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.OrderDetailView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderInfo;
import com.mimedex.commonlib.model.ParentCodeInfo;
import com.mimedex.commonlib.model.params.CompleteErrandInfoParams;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.LocalDataManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ErrandPricePresenter implements ViewPresenter<OrderDetailView> {
    OrderDetailView view;
    /**
     * Maps each parent code to its entry; a code returned more than once keeps the last entry
     * read.
     */
    HashMap<String, ParentCodeInfo> parentCodes;
    public int addKm;
    public int extraKm;
    public int basicKm;
    /**
     * Last computed distance as returned by FormatUtils; it is divided by 1000 before being
     * compared with basicKm.
     */
    public double distance;
    public double basicCost;
    public double addCost;
    public double extraCost;

    @Override
    public void attachView(OrderDetailView view) {
        this.view = view;
        // The price settings are reloaded on every attach, and a parse failure is reported to the
        // view just set here.
        loadPriceConfig();
    }

    @Override
    public void detachView() {
        view  = null;
    }

    @Override
    public void cancelRequests() {

    }

    private void loadPriceConfig() {
        List<ParentCodeInfo> parentCodeList = LocalDataManager
                .getExistingInstance()
                .getParentCodesIn("RUN_ADD_COST", "RUN_ADD_KM", "RUN_BASIC_COST", "RUN_BASIC_KM");
        parentCodes = new HashMap<>(parentCodeList.size());
        for (ParentCodeInfo parentCodeInfo : parentCodeList) {
            parentCodes.put(parentCodeInfo.getParentCode(), parentCodeInfo);
        }
        // If a code is missing or not numeric, parsing stops at that line and the view is told.
        // Fields assigned earlier keep their new values, and the rest keep their previous values,
        // which are 0 at first.
        try {
            addKm = Integer.parseInt(parentCodes.get("RUN_ADD_KM").getItemCode());
            basicKm = Integer.parseInt(parentCodes.get("RUN_BASIC_KM").getItemCode());
            basicCost = Double.parseDouble(parentCodes.get("RUN_BASIC_COST").getItemCode());
            addCost = Double.parseDouble(parentCodes.get("RUN_ADD_COST").getItemCode());
        } catch (NumberFormatException | NullPointerException e) {
            view.showError("价格配置有误");
        }
    }

    public String getRemark() {
        return "";
    }

    /** 计算配送价钱 */
    public double calculatePrice(String startLatitude, String startLongitude, String endLatitude, String endLongitude) {
        distance = FormatUtils.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude);
        double km = distance / 1000d;
        double result = 0;
        // Up to and including basicKm only the base cost applies. Beyond it, each whole extra unit
        // is charged addCost, with the fraction dropped by the int cast. For example, basicKm 3,
        // basicCost 10, addCost 2 and a distance of 5700 give km 5.7, extraKm 2, extraCost 4 and a
        // price of 14.
        if (km <= basicKm) {
            // extraKm and extraCost are not touched on this branch, so they keep the values from
            // the last call that went past basicKm.
            result = basicCost;
        } else {
            extraKm = (int) (km - basicKm);
            extraCost = extraKm * addCost;
            result = basicCost + extraCost;
        }
        return result;
    }

    public void submitErrand(CompleteErrandInfoParams param) {
        // getView throws if no view is attached here; the callbacks below skip a detached view.
        getView().showMessage("处理中...");
        // Each callback checks the view again, since the response can arrive after detachView.
        App.getInstance().getService()
                .addErrand(App.getInstance().getDistrict(),param)
                .enqueue(new ResultCallback<ResultBase<OrderInfo>>() {
                    @Override
                    public void onSuccess(Call call, ResultBase<OrderInfo> result) {
                        if (view != null) view.onOrderLoaded(result.obj);
                    }

                    @Override
                    public void onResultError(Call call, ResultBase<OrderInfo> result, int code) {
                        if (view != null) view.showError(result.msg);
                    }

                    @Override
                    public void onError(Call call, String errorString) {
                        if (view != null) view.showError("请求失败,请检查网络连接");
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) view.hideLoading();
                    }
                });
    }

    private OrderDetailView getView() {
        if (view == null) {
            // This throws instead of returning null, so a submit never starts without a view.
            throw new NullPointerException(" ");
        }
        return view;
    }
}
