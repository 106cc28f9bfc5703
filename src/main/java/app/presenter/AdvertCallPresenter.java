/*
 * Runs one request for a page of advert list entries and hands its outcome to an attached
 * AdvertView. The caller attaches a view, passes a prepared call to request, and may cancel it
 * later. The latest call is kept in a field so that cancelRequests can stop it.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.AdvertView;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AdverListInfo;

import retrofit2.Call;

public class AdvertCallPresenter implements ViewPresenter<AdvertView> {
    private AdvertView view;
    private Call<ResultBase<PageInfoBase<AdverListInfo>>> call;

    @Override
    public void attachView(AdvertView view) {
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
     * Replaces any earlier stored call without cancelling it, so cancelRequests only reaches the
     * most recent one.
     */
    public void request(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<PageInfoBase<AdverListInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<AdverListInfo>> result) {
                if (view != null)
                    view.onAdvertPageLoaded(result);
            }

            @Override
            public void onResultError(Call call, ResultBase<PageInfoBase<AdverListInfo>> result, int code) {
                if (view != null)
                    view.showError(result.msg);
            }

        });
    }
}
