/*
 * Sends any request whose response is a plain ResultBase and hands the whole result to a
 * CommonResultView. This makes it a general-purpose presenter for actions that only report success
 * or a message. cancelRequests aborts the single stored call, and detachView nulls the view so
 * late callbacks do nothing.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;
import app.view.CommonResultView;

public class RequestPresenter implements ViewPresenter<CommonResultView> {

    CommonResultView view;
    Call<ResultBase> call;

    @Override
    public void attachView(CommonResultView commonResultView) {
       view = commonResultView;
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
     * Shows loading before enqueueing and hides it in onFinish. Server errors report response.msg,
     * while transport failures report the error string.
     */
    public void sendRequest(Call<ResultBase> call) {
        this.call = call;
        if(view != null) view.showLoading();
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase body) {
                if(view != null) view.onResult(body);
            }

            @Override
            public void onError(Call call, ResultBase response, int statusCode) {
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
