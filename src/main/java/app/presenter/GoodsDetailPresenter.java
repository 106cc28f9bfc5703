/*
 * Fetches one goods item's details with a call supplied by the caller and forwards the wrapped
 * result, or an error message, to a GoodsDetailView. attachView sets the view field and detachView
 * nulls it. Each callback checks it, so results after detach are ignored. The stored call lets
 * cancelRequests abort the request if it is still running.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.GoodsInfo;

import retrofit2.Call;
import app.view.GoodsDetailView;

public class GoodsDetailPresenter implements ViewPresenter<GoodsDetailView> {

    GoodsDetailView view;
    Call<ResultBase<GoodsInfo>> call;

    @Override
    public void attachView(GoodsDetailView goodsDetailView) {
        view = goodsDetailView;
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
     * Shows loading before enqueueing and hides it in onFinish. Both failure paths keep one order:
     * onFail calls the ResultCallback super method first and then passes the message to showError,
     * while onError hands response.msg straight to showError.
     */
    public void loadGoodsDetail(Call call) {
        this.call = call;
        if(view != null) view.showLoading();
        this.call.enqueue(new ResultCallback<ResultBase<GoodsInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<GoodsInfo> body) {
                if(view != null) view.onGoodsLoaded(body);
            }

            @Override
            public void onError(Call call, ResultBase<GoodsInfo> response, int statusCode) {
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
