/*
 * Handles refund-related requests for a RefundDetailView. It can delete a comment or a reply by
 * payItemId, post a reply to updateRefundStatus, or load a refund application by taskId and
 * operator. Each method calls onComplete before enqueueing, and calls onCancel in onFinish after
 * the ResultCallback version of onFinish; server errors go to showMessage. Calls are not stored,
 * so cancelRequests is empty and only detachView keeps late responses from reaching the view.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.RefundDetailView;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.UserRefundApplication;
import com.mimedex.commonlib.model.params.ReplyParams;

import retrofit2.Call;

public class OrderReplyPresenter implements ViewPresenter<RefundDetailView> {

    RefundDetailView view;
    /**
     * Read once at construction, and every method here uses this instance's service.
     */
    App app = App.getInstance();

    @Override
    public void attachView(RefundDetailView view) {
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
     * On success only hideLoading is called; no data from the response is read.
     */
    public void deleteComment(String payItemId) {
        if (view != null) {
            view.onComplete();
        }
        app.getService().deleteComment(payItemId).enqueue(new ResultCallback<ResultBase>() {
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
                // The ResultCallback failure handling runs first, then the failure text goes to
                // showMessage.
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
     * Same flow as deleteComment against the deleteReply endpoint.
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
     * The msg of a successful response goes to showError, while error and failure text go to
     * showMessage.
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

    /**
     * taskId and operator are passed to getRefund as given, and the whole ResultBase, not just
     * obj, goes to onRefundDetail. There is no onFailure override here, so a transport failure
     * gets no showMessage from this presenter.
     */
    public void loadRefundApplication(String taskId, String operator) {
        if (view != null) {
            view.onComplete();
        }
        app.getService().getRefund(taskId, operator).enqueue(new ResultCallback<ResultBase<UserRefundApplication>>() {
            @Override
            public void onSuccess(Call call, ResultBase<UserRefundApplication> result) {
                if (view != null) {
                    view.onRefundDetail(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase<UserRefundApplication> resultBase, int i) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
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
