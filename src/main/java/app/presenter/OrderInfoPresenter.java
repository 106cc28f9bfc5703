/*
 * Loads order details through a caller-supplied call and passes the whole result to
 * OrderView.onOrderLoaded. Loading is shown before the request and hidden in the finish callback.
 * The call is kept so cancelRequests can cancel it.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.OrderView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderInfo;

import retrofit2.Call;

public class OrderInfoPresenter implements ViewPresenter<OrderView> {

    OrderView view;

    Call<ResultBase<OrderInfo>> call;

    @Override
    public void attachView(OrderView view) {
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

    public void submit(Call call) {
        // Unlike the callbacks, this line has no null check, so submit must only be called while a
        // view is attached.
        view.showLoading();
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<OrderInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<OrderInfo> result) {
                if (view != null) {
                    // The full ResultBase is handed over, not just its payload, so the view reads
                    // both data and message itself.
                    view.onOrderLoaded(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase<OrderInfo> result, int code) {
                if (view != null) {
                    view.showError(result.msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
