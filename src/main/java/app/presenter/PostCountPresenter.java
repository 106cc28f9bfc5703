/*
 * Loads post and reply counts for a user in the app's current district and passes the payload to
 * PostCountView. Loading is shown before the request and hidden in the finish callback, and server
 * errors and transport failures both go to showError. The request is not stored, so cancelRequests
 * has nothing to cancel.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.PostCountView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.PostsAndReplyCountInfo;

import retrofit2.Call;

public class PostCountPresenter implements ViewPresenter<PostCountView> {

    private PostCountView view;

    /**
     * Captured once when the presenter is created, and the service and district are read from it
     * on every loadPostCounts.
     */
    private App app = App.getInstance();

    @Override
    public void attachView(PostCountView activity) {
        this.view = activity;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {

    }

    public void loadPostCounts(String userNum) {
        if (view != null) {
            view.showLoading();
        }

        // The district is read from App at request time, so a district change between calls is
        // picked up by the next call.
        app.getService().getInfoBbsCount(userNum, app.getDistrict())
                .enqueue(new ResultCallback<ResultBase<PostsAndReplyCountInfo>>() {
                    @Override
                    public void onSuccess(Call call, ResultBase<PostsAndReplyCountInfo> result) {
                        if (view != null) {
                            view.onPostCountLoaded(result.obj);
                        }
                    }

                    @Override
                    public void onError(
                            Call call, ResultBase<PostsAndReplyCountInfo> result, int code) {
                        if (view != null) {
                            view.showError(result.msg);
                        }
                    }

                    // This override does not call super.onFail, so any default failure handling in
                    // ResultCallback is skipped and only the view reports the failure.
                    @Override
                    public void onFail(Call call, String msg) {
                        if (view != null) {
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null){
                            view.hideLoading();
                        }
                    }
                });
    }

}
