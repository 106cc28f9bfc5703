/*
 * Fetches order counts with a caller-supplied call and shows them on an OrderCountView. On success
 * it passes only the obj payload, and it routes both server failures and transport errors to
 * showErrorMessage. The view and the latest call are shared state: detachView makes later
 * callbacks silent, and cancelRequests stops the stored call if it is not already cancelled.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.OrderCountView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderCountInfo;

import retrofit2.Call;

public class OrderCountPresenter implements ViewPresenter<OrderCountView> {
    OrderCountView view;
    Call<ResultBase<OrderCountInfo>> call;

    @Override
    public void attachView(OrderCountView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void request(Call call){
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<OrderCountInfo>>(){
            @Override
            public void onSuccess(Call call, ResultBase<OrderCountInfo> resultBase) {
                if (view != null) {
                    // Only the payload is forwarded, not the status or message of the wrapper.
                    view.showOrderCount(resultBase.obj);
                }
            }
            @Override
            public void onFailure(Call call, ResultBase<OrderCountInfo> errBase,int errCode) {
                if (view != null) {
                    view.showErrorMessage(errBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase<OrderCountInfo>> call, String toString) {
                super.onError(call, toString);
                if (view != null) {
                    view.showErrorMessage(toString);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

}
