/*
 * Sends two comment requests through the App service for a CommentView. submitComment posts
 * ReplyCommentParams to updateShopComment, and loadComment fetches by bizType with getComment.
 * Both show loading before enqueueing, send only the obj payload to the view on success and the
 * server msg on error, and hide loading in onFinish. Calls are not stored, so cancelRequests has
 * nothing to cancel, and detachView is the only way to keep a late response off the screen.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.CommentView;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CommntInfo;
import com.mimedex.commonlib.model.params.ReplyCommentParams;

import retrofit2.Call;

public class CommentPresenter implements ViewPresenter<CommentView> {

    CommentView view;
    /**
     * The App instance is read once when the presenter is built; loadComment fetches it again
     * through App.getInstance() instead of using this field.
     */
    App app = App.getInstance();

    @Override
    public void attachView(CommentView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {

    }

    public void submitComment(ReplyCommentParams params) {
        if (view != null) {
            view.showLoading();
        }
        app.getService().updateShopComment(params).enqueue(new ResultCallback<ResultBase<CommntInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<CommntInfo> commentBase) {
                if (view != null) {
                    // The submit result goes to onCommentLoaded, while loadComment below uses
                    // onCommentAdded; a change to either view method must keep this pairing.
                    view.onCommentLoaded(commentBase.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<CommntInfo> commentBase, int i) {
                if (view != null) {
                    view.showError(commentBase.msg);
                }
            }

            @Override
            public void onFinish() {
                // The ResultCallback version of onFinish runs before the view's loading state is
                // hidden.
                super.onFinish();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    public void loadComment(String bizType) {
        if (view != null) {
            view.showLoading();
        }
        App.getInstance().getService().getComment(bizType).enqueue(new ResultCallback<ResultBase<CommntInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<CommntInfo> commentBase) {
                if (view != null) {
                    view.onCommentAdded(commentBase.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<CommntInfo> commentBase, int i) {
                if (view != null) {
                    view.showError(commentBase.msg);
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
