/*
 * Enqueues a caller-supplied call and forwards the server message or failure text to an attached
 * MessageView. It keeps no reference to the call, so cancelRequests has nothing to cancel, and
 * onFinish does nothing here.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.MessageView;
import com.mimedex.commonlib.base.ResultBase;

import retrofit2.Call;

public class CallbackPresenter implements ViewPresenter<MessageView> {

    private MessageView view;

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(MessageView messageView) {
        this.view = messageView;
    }

    @Override
    public void cancelRequests() {

    }

    public void submit(Call<ResultBase> call) {
        // Each callback reads the view field when it runs, so a view detached before the response
        // arrives receives nothing.
        call.enqueue(new ResultCallback<ResultBase>() {

            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.showError(result.msg);
                }
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
