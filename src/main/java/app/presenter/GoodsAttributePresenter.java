/*
 * Drives a GoodsAttributeView through one attribute request. request stores the caller's call,
 * shows loading, then enqueues it with a callback that delivers the full ResultBase to
 * onAttributesLoaded or an error text to showError. It hides loading in the finish hook. Every
 * view access is null-checked because detachView can clear the view while the call is still
 * pending.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.GoodsAttributeView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.GoodsAttributeInfo;

import java.util.List;

import retrofit2.Call;

public class GoodsAttributePresenter implements ViewPresenter<GoodsAttributeView> {
    Call call;
    GoodsAttributeView view;
    @Override
    public void attachView(GoodsAttributeView view) {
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
        // Stored before enqueue so that cancelRequests, even if called right after, sees this
        // call; a later request replaces it.
        this.call = call;
        if (view != null) {
            view.showLoading();
        }
        this.call.enqueue(new ResultCallback<ResultBase<List<GoodsAttributeInfo>>>(){
            @Override
            public void onSuccess(Call call, ResultBase<List<GoodsAttributeInfo>> resultBase) {
                if (view != null) {
                    view.onAttributesLoaded(resultBase);
                }
            }
            @Override
            public void onFailure(Call call, ResultBase<List<GoodsAttributeInfo>> errBase,int errCode) {
                if (view != null) {
                    view.showError(errBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase<List<GoodsAttributeInfo>>> call, String toString) {
                // Base error handling runs first, then the same showError path as a server
                // failure.
                super.onError(call, toString);
                if (view != null) {
                    view.showError(toString);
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
