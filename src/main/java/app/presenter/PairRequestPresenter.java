/*
 * Runs two independent requests against one ActionDoneView, each with its own stored call.
 * submitFirst reports success through onActionDone and problems through showMessage; submitSecond
 * reports success through onCancelDone and problems through showWarning. Both show loading before
 * enqueuing and hide it when finished. cancelRequests cancels whichever of the two calls exist and
 * are still live.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ActionDoneView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.util.ToastUtil;

import retrofit2.Call;

public class PairRequestPresenter implements ViewPresenter<ActionDoneView> {

    ActionDoneView view;

    /**
     * Each field is replaced by the next submit of its kind, and the two can be in flight at once
     * because they are separate fields.
     */
    Call<ResultBase> firstCall;
    Call<ResultBase> secondCall;

    @Override
    public void attachView(ActionDoneView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (firstCall != null && !firstCall.isCanceled()) {
            firstCall.cancel();
        }
        if (secondCall != null && !secondCall.isCanceled()) {
            secondCall.cancel();
        }
    }

    /**
     * Loading is shown only when a view is attached, but the call is enqueued either way.
     */
    public void submitFirst(Call<ResultBase> call) {
        this.firstCall = call;

        if (view != null) {
            view.showLoading();
        }

        firstCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onActionDone(result);
                }
                // Runs after the view update, whether or not a view is attached.
                ToastUtil.dismissDialog();
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                // The base failure handling runs first, then the failure text goes to the view.
                super.onFail(call, msg);
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Mirrors submitFirst and differs only in which view methods receive the result and the
     * messages.
     */
    public void submitSecond(Call<ResultBase> call) {
        this.secondCall = call;

        if (view != null) {
            view.showLoading();
        }

        secondCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onCancelDone(result);
                }
                ToastUtil.dismissDialog();
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showWarning(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                super.onFail(call, msg);
                if (view != null) {
                    view.showWarning(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

}
