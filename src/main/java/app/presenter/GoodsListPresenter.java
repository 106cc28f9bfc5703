/*
 * Drives a paged goods list: loadGoodsList fetches a page and loadMoreGoods fetches a further
 * page. Both deliver a ResultBase of PageInfoBase to a GoodsListView through separate view
 * methods, so the view can tell a fresh page from an extra one. Both methods write the same call
 * field, so cancelRequests only stops whichever request was started last. Every callback checks
 * the view reference, which detachView clears.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.GoodsInfo;

import retrofit2.Call;
import app.view.GoodsListView;

public class GoodsListPresenter implements ViewPresenter<GoodsListView> {

    GoodsListView view;
    /**
     * Left as a raw Call so either load method can store its request here.
     */
    Call call;

    @Override
    public void attachView(GoodsListView goodsListView) {
        view = goodsListView;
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
     * Unlike loadMoreGoods, this path neither shows nor hides the loading indicator; onFinish only
     * runs the base handling.
     */
    public void loadGoodsList(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<PageInfoBase<GoodsInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<GoodsInfo>> body) {
                if(view != null) view.onGoodsPageLoaded(body);
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase<GoodsInfo>> response, int statusCode) {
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
            }
        });
    }

    /**
     * Shows loading before enqueueing and hides it in onFinish. A load started here replaces the
     * call from loadGoodsList in the shared field.
     */
    public void loadMoreGoods(Call call) {
        this.call = call;
        if(view != null) view.showLoading();
        this.call.enqueue(new ResultCallback<ResultBase<PageInfoBase<GoodsInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<GoodsInfo>> body) {
                if(view != null) view.onMoreGoodsLoaded(body);
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase<GoodsInfo>> response, int statusCode) {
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
