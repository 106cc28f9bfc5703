/*
 * Serves an order and address screen through AddressView with two separate requests: loadOrders
 * for the order list and loadAddress for a user address. Each method stores its Call, shows
 * loading, enqueues the Call, and hides loading in onResult. Each onResult calls hideLoading on
 * its own, so with both requests in flight the first to finish hides it while the other is still
 * running. Order failures go to showMessage and address failures go to showError.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.AddressView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderInfo;
import com.mimedex.commonlib.model.UserAddressInfo;

import java.util.List;

import retrofit2.Call;

public class OrderPresenter implements ViewPresenter<AddressView> {

    /**
     * There is a separate field per request so cancelRequests can stop both. Each field holds only
     * the most recent Call.
     */
    Call<ResultBase<List<OrderInfo>>> orderCall;
    Call<ResultBase<UserAddressInfo>> addressCall;

    AddressView view;

    @Override
    public void attachView(AddressView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (orderCall != null && !orderCall.isCanceled()) {
            orderCall.cancel();
        }

        if (addressCall != null && !addressCall.isCanceled()) {
            addressCall.cancel();
        }
    }

    public void loadOrders(Call<ResultBase<List<OrderInfo>>> orderCall) {
        this.orderCall = orderCall;
        // showLoading runs before enqueue, so the indicator is up before any callback can fire.
        if (view != null) {
            view.showLoading();
        }
        // The parameter is used directly here; it is the same object just stored in
        // this.orderCall.
        orderCall.enqueue(new ResultCallback<ResultBase<List<OrderInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<OrderInfo>> response) {
                if (view != null) {
                    view.onOrdersLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<List<OrderInfo>> response, int failCode) {
                if(view != null) {
                    view.showMessage(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);
                if(view != null) {
                    view.showMessage(error);
                }
            }

            // hideLoading is called only here, so the loading state set above clears only if
            // ResultCallback calls onResult.
            @Override
            public void onResult() {
                super.onResult();
                if(view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    public void loadAddress(Call<ResultBase<UserAddressInfo>> addressCall) {
        this.addressCall = addressCall;
        if (view != null) {
            view.showLoading();
        }
        this.addressCall.enqueue(new ResultCallback<ResultBase<UserAddressInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<UserAddressInfo> response) {
                if (view != null) {
                    view.onAddressLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<UserAddressInfo> response, int failCode) {
                // Address errors go to showError, while order errors above go to showMessage.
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
                if(view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
