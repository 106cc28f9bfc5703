/*
 * Loads a shop's goods categories and passes the ResultBase<List<ShopGoodsTypeInfo>> to
 * GoodsTypeView. The Call comes from the caller and is kept so cancelRequests can stop it. Server
 * errors show response.msg and transport failures show the error string, both through showError.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.GoodsTypeView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopGoodsTypeInfo;

import java.util.List;

import retrofit2.Call;

public class GoodsTypePresenter implements ViewPresenter<GoodsTypeView> {
    private GoodsTypeView view;
    private Call<ResultBase<List<ShopGoodsTypeInfo>>> goodsTypeCall;

    @Override
    public void attachView(GoodsTypeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (goodsTypeCall != null && !goodsTypeCall.isCanceled()) {
            goodsTypeCall.cancel();
        }
    }

    /**
     * Retrofit throws when a Call that has already been executed is enqueued again, so pass a new
     * Call for each reload.
     */
    public void loadGoodsTypes(Call<ResultBase<List<ShopGoodsTypeInfo>>> goodsTypeCall) {
        this.goodsTypeCall = goodsTypeCall;
        this.goodsTypeCall.enqueue(new ResultCallback<ResultBase<List<ShopGoodsTypeInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<ShopGoodsTypeInfo>> response) {
                if (view != null) {
                    view.onGoodsTypesLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<List<ShopGoodsTypeInfo>> response, int failCode) {
                if(view != null) {
                    view.showError(response.msg);
                }
            }
            @Override
            public void onFail(Call call, String error) {
                if(view != null) {
                    view.showError(error);
                }
            }

            // Empty because loadGoodsTypes starts no loading state.
            @Override
            public void onResult() {
            }
        });
    }

}
