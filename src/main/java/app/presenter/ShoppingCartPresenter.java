/*
 * Loads a shopping cart for a CartView, sending the result to onCartLoaded and both business
 * errors and transport failures to showError. The stored call lets cancelRequests stop the latest
 * request.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.CartView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShoppingCartInfo;

import retrofit2.Call;

public class ShoppingCartPresenter implements ViewPresenter<CartView> {
    CartView view;
    Call<ResultBase<ShoppingCartInfo>> call;

    @Override
    public void attachView(CartView view) {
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

    /**
     * No loading is shown here before enqueueing, while onFinish still calls hideLoading.
     */
    public void request(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<ShoppingCartInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<ShoppingCartInfo> result) {
                if (view != null)
                    view.onCartLoaded(result);
            }

            @Override
            public void onResultError(Call call, ResultBase<ShoppingCartInfo> result, int code) {
                if (view != null)
                    view.showError(result.msg);
            }

            @Override
            public void onError(Call call, String errorString) {
                // super.onError keeps ResultCallback's own failure handling before the message
                // goes to the view.
                super.onError(call, errorString);
                if (view != null)
                    view.showError(errorString);
            }

            @Override
            public void onFinish() {
                // Each callback rechecks the view because the response may come after detachView.
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }

        });
    }
}
