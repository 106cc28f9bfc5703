/*
 * Enqueues a caller-built city-list call and routes its result to a CityListView. The whole
 * ResultBase goes to showCities, while a server failure's msg and a transport error's text both go
 * to showErrorMessage. Callbacks read the view field at response time, so after detachView they do
 * nothing.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.CityListView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CityInfo;

import java.util.List;

import retrofit2.Call;

public class CityPresenter implements ViewPresenter<CityListView> {
    CityListView view;
    /**
     * Replaced by each request, so cancelRequests acts only on the most recent call and skips one
     * that is already cancelled.
     */
    Call<ResultBase<List<CityInfo>>> call;

    @Override
    public void attachView(CityListView view) {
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
        this.call.enqueue(new ResultCallback<ResultBase<List<CityInfo>>>(){
            @Override
            public void onSuccess(Call call, ResultBase<List<CityInfo>> resultBase) {
                if (view != null) {
                    view.showCities(resultBase);
                }
            }
            @Override
            public void onFailure(Call call, ResultBase<List<CityInfo>> errBase,int errCode) {
                if (view != null) {
                    view.showErrorMessage(errBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase<List<CityInfo>>> call, String toString) {
                // The base handling runs before the text reaches the view, so any shared error
                // processing in ResultCallback is kept.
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
