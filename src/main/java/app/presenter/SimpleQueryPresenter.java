/*
 * Sends one district-scoped request through the app service and hands the whole result to
 * ActionResultView.onActionResult, while server errors and failures go to showError. No loading
 * state is shown or hidden. The call is not stored, so cancelRequests does nothing.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ActionResultView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class SimpleQueryPresenter implements ViewPresenter<ActionResultView> {

    ActionResultView view;

    /**
     * Read once at construction, and requestData gets the service from it on each call.
     */
    App app = App.getInstance();

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(ActionResultView activity) {
        this.view = activity;
    }

    @Override
    public void cancelRequests() {

    }

    public void requestData(String districtID) {
        app.getService().requestAction(districtID).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onActionResult(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showError(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                // The base failure handling runs before the view shows the text.
                super.onFail(call, msg);
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
