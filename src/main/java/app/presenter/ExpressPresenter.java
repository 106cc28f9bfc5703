/*
 * Loads shipment tracking for an order through a Retrofit call built by the caller and reports the
 * outcome to an attached OrderExpressView. attachView and detachView set or clear the single view
 * reference. Every callback checks that reference, so a response arriving after detachView is
 * dropped rather than delivered. The call passed to loadExpress is kept so cancelRequests can stop
 * it.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderExpress;

import retrofit2.Call;
import app.view.OrderExpressView;

public class ExpressPresenter implements ViewPresenter<OrderExpressView> {

    OrderExpressView view;
    Call<ResultBase<OrderExpress>> call;

    @Override
    public void attachView(OrderExpressView orderExpressView) {
        view = orderExpressView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
        if(call != null && !call.isCanceled()){
            call.cancel();
        }
    }

    /**
     * Shows the loading indicator before enqueueing and hides it in onFinish. A second call
     * replaces the stored one, so cancelRequests then reaches only the latest request.
     */
    public void loadExpress(Call call) {
        this.call = call;
        if(view != null) view.showLoading();
        this.call.enqueue(new ResultCallback<ResultBase<OrderExpress>>() {
            @Override
            public void onSuccess(Call call, ResultBase<OrderExpress> body) {
                if(view != null) view.onExpressLoaded(body);
            }

            @Override
            public void onError(Call call, ResultBase<OrderExpress> response, int statusCode) {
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
                if(view != null) view.hideLoading();
            }
        });
    }
}
