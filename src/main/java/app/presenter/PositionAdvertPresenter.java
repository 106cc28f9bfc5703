/*
 * Loads the advert page for a fixed position in the app's current district and shows it on an
 * AdvertPageView. loadAdverts builds the params, enqueues listAdvers through the shared App
 * service, and passes the whole ResultBase to onAdvertsPageLoaded. A failure message or error text
 * goes to showError. No call is stored, so cancelRequests is empty, and detachView only silences
 * the callbacks.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.AdvertPageView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AdverListInfo;
import com.mimedex.commonlib.model.params.AdverListParams;

import retrofit2.Call;

public class PositionAdvertPresenter implements ViewPresenter<AdvertPageView> {

    private AdvertPageView view;
    private App app = App.getInstance();

    @Override
    public void attachView(AdvertPageView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
    }

    public void loadAdverts() {
        AdverListParams params = new AdverListParams();
        // Position is fixed at 3 for every call, and the district comes from App, so the caller
        // controls neither.
        params.setPosition(3);
        app.getService().listAdvers( app.getDistrict(), params).enqueue(new ResultCallback<ResultBase<PageInfoBase<AdverListInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<AdverListInfo>> resultBase) {
                if (view != null) {
                    view.onAdvertsPageLoaded(resultBase);
                }
            }
            @Override
            public void onFailure(Call call, ResultBase<PageInfoBase<AdverListInfo>> errBase,int errCode) {
                if (view != null) {
                    view.showError(errBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase<PageInfoBase<AdverListInfo>>> call, String toString) {
                if (view != null) {
                    view.showError(toString);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
