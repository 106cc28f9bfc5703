/*
 * Loads one page of forum posts for a ForumPostsView through the shared App service. loadPosts
 * shows the empty state first, enqueues listForumPosts with the given params, and hands the page's
 * result list to the view on success. Failure and error both end in showErrorMessage, and the
 * finish hook asks the view to refresh. Each callback rechecks the view field, which detachView
 * clears.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ForumPostsView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ForumPostsInfo;
import com.mimedex.commonlib.model.params.ForumPasteListParams;

import retrofit2.Call;

/**
 * 论坛页面相关逻辑
 */
public class ForumPostsPresenter implements ViewPresenter<ForumPostsView> {
    private ForumPostsView view;
    private App app = App.getInstance();

    @Override
    public void attachView(ForumPostsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * This presenter keeps no reference to the enqueued call, so there is nothing here to cancel.
     */
    @Override
    public void cancelRequests() {
    }

    /**
     * 论坛帖子
     * @param params
     */
    public void loadPosts(ForumPasteListParams params){
        if (view != null) {
            view.showEmptyState();
        }
        app.getService().listForumPosts(params).enqueue(new ResultCallback<ResultBase<PageInfoBase<ForumPostsInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase<ForumPostsInfo>> resultBase) {
                if (view != null) {
                    // Only obj.result, the post list inside the page wrapper, is passed on; the
                    // other fields of the page are not forwarded.
                    view.showForumPosts(resultBase.obj.result);
                }
            }
            @Override
            public void onFailure(Call call, ResultBase<PageInfoBase<ForumPostsInfo>> resultBase,int errCode) {
                if (view != null) {
                    view.showErrorMessage(resultBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase<PageInfoBase<ForumPostsInfo>>> call, String toString) {
                if (view != null) {
                    view.showErrorMessage(toString);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.refreshPosts();
                }
            }
        });
    }
}
