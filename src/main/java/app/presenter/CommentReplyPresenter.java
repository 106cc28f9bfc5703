/*
 * Issues delete and reply requests against a RefundBaseView, building each call from the App
 * service and enqueueing it at once. All three methods follow the same shape: view.onComplete
 * before the request, a success call that differs per method, and the server msg or failure text
 * sent to showMessage. The view's onCancel runs in onFinish after the ResultCallback version of
 * onFinish. No call is stored, so cancelRequests is empty and a request in flight can't be stopped
 * from here; the null checks only drop view updates once detachView has run.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.RefundBaseView;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.params.ReplyParams;

import retrofit2.Call;

public class CommentReplyPresenter implements ViewPresenter<RefundBaseView> {

    RefundBaseView view;
    App app = App.getInstance();

    @Override
    public void attachView(RefundBaseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {

    }

    /**
     * payItemId goes to the deleteComment endpoint unchanged; on success the view gets
     * showLoading, and nothing from the response body is read.
     */
    public void deleteComment(String payItemId) {
        if (view != null) {
            // onComplete is called before enqueue, so the view receives it ahead of any response
            // to this request.
            view.onComplete();
        }
        app.getService().deleteComment(payItemId).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onError(Call call, ResultBase resultBase, int i) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                // The ResultCallback failure handling runs first, then the failure text t goes
                // straight to the view.
                super.onFailure(call, t);
                if (view != null) {
                    view.showMessage(t);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.onCancel();
                }
            }
        });
    }

    /**
     * Same flow as deleteComment against the deleteReply endpoint, except that success calls
     * hideLoading.
     */
    public void deleteReply(String payItemId) {
        if (view != null) {
            view.onComplete();
        }
        app.getService().deleteReply(payItemId).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Call call, ResultBase resultBase, int i) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                super.onFailure(call, t);
                if (view != null) {
                    view.showMessage(t);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.onCancel();
                }
            }
        });
    }

    /**
     * Posts ReplyParams to updateRefundStatus. The msg of a successful response is sent to
     * showError, while server errors and transport failures go to showMessage.
     */
    public void submitReply(ReplyParams params) {
        if (view != null) {
            view.onComplete();
        }
        app.getService().updateRefundStatus(params).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.showError(result.msg);
                }
            }

            @Override
            public void onError(Call call, ResultBase resultBase, int i) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                super.onFailure(call, t);
                if (view != null) {
                    view.showMessage(t);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.onCancel();
                }
            }
        });
    }
}
