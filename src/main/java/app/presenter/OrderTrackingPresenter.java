/*
 * Fetches tracking and order data for an OrderTrackingView and updates an order's logistics
 * status. Each method builds its call from the app-wide service instead of taking one from the
 * caller, and none of those calls is stored. updateExpressStatus reuses one parameter object held
 * by the presenter, filling it anew on each call.
 */
package app.presenter;

import com.google.gson.internal.$Gson$Preconditions;
import app.api.ResultCallback;
import app.view.OrderTrackingView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.OrderInfo;
import com.mimedex.commonlib.model.params.UpdareExpressStatusParams;
import com.mimedex.commonlib.util.ToastUtil;

import retrofit2.Call;

public class OrderTrackingPresenter implements ViewPresenter<OrderTrackingView> {
    OrderTrackingView view;
    /**
     * Shared by every updateExpressStatus call; its fields are overwritten each time before the
     * request is built.
     */
    UpdareExpressStatusParams params=new UpdareExpressStatusParams();


    @Override
    public void attachView(OrderTrackingView view) {
        this.view = view;

    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Calls made by this presenter are not kept in fields, so there is nothing here for this
     * method to reach.
     */
    @Override
    public void cancelRequests() {

    }

    public void loadExpress(String expressNum) {
            // $Gson$Preconditions.checkNotNull throws when no view is attached; the callbacks of
            // loadExpress skip a detached view.
            $Gson$Preconditions.checkNotNull(view);
            view.showError("加载中...");
            // All three callbacks return early when the view has been detached by the time the
            // response arrives.
            App.getInstance().getService().getExpress(expressNum).enqueue(new ResultCallback<ResultBase<OrderExpress>>() {
                @Override
                public void onSuccess(Call call, ResultBase<OrderExpress> result) {
                    if (view == null) return;
                    view.onExpressLoaded(result.obj);
                }

                @Override
                public void onResultError(Call call, ResultBase<OrderExpress> result, int code) {
                    if (view == null) return;
                    view.showLoading();
                    view.showMessage(result.msg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (view == null) return;
                    view.hideLoading();
                }
            });
    }

    /**
     * Takes the user number from the App instance along with the given order id.
     */
    public void loadOrder(final String orderId) {
        App.getInstance().getService().getOrder(orderId,App.getInstance().getUserNum()).enqueue(new ResultCallback<ResultBase<OrderInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<OrderInfo> result) {
                if (view != null)
                    view.onOrderLoaded(result.obj);
            }

            @Override
            public void onResultError(Call call, ResultBase<OrderInfo> result, int code) {
            }
        });
    }

    /**修改订单物流状态*/
    public void updateExpressStatus(int status,final String num) {
        // The status and number are written into the shared params before that object is passed to
        // the service.
        params.setOrderExpressNum(num);
        params.setLogisticsStatus(status);
        if(view!=null){
            view.showError("处理中...");
        }
        App.getInstance().getService().updateExpressStatus(params).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                // The dialog dismissal runs before the view check, so it happens even when the
                // view is already detached. The same order is used in onResultError and onFinish.
                ToastUtil.dismissDialog(view);
                if (view == null) return;
                view.showMessage(result.msg);
                view.onComplete();
            }

            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                ToastUtil.dismissDialog(view);
                if (view == null) return;
                view.showMessage(result.msg);
                view.onCancel();
            }

            @Override
            public void onFinish() {
                ToastUtil.dismissDialog(view);
                if (view != null) view.hideLoading();
            }
        });
    }
}
