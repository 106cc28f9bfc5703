/*
 * Sends one request whose reply is a plain ResultBase and passes the server's msg to an
 * SmsCodeView: success goes to showSendSuccess, and a server error (result other than 1) goes to
 * showSendFailure. The view is kept between attachView and detachView, and the latest call is kept
 * so that cancelRequests can stop it.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.SmsCodeView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class SendCallPresenter implements ViewPresenter<SmsCodeView> {
    SmsCodeView view;
    Call<ResultBase> call;

    @Override
    public void attachView(SmsCodeView view) {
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
    /**
     * Only onSuccess and onFailure are overridden, so onError and onFinish keep ResultCallback's
     * own behaviour. The raw call must yield a plain ResultBase.
     */
    public void request(Call call){
        // The newest call replaces the stored one, so cancelRequests can stop only that call and
        // an earlier pending request still runs.
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase>(){
            @Override
            public void onSuccess(Call call, ResultBase resultBase) {
                if (view != null) {
                    view.showSendSuccess(resultBase.msg);
                }
            }
            @Override
            public void onFailure(Call call, ResultBase errorBase,int errCode) {
                if (view != null) {
                    view.showSendFailure(errorBase.msg);
                }
            }
        });

    }
}
