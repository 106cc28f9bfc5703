/*
 * Requests a user's records with a fresh default RecordParams and tells the CompletableView when
 * the request succeeds. Errors and failures go to showError, and loading is hidden in the finish
 * callback. The view is never asked to show loading here, and the call is not kept, so
 * cancelRequests is empty.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.CompletableView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.RecordInfo;
import com.mimedex.commonlib.model.params.RecordParams;

import retrofit2.Call;

public class RecordListPresenter implements ViewPresenter<CompletableView> {

    private CompletableView view;

    @Override
    public void attachView(CompletableView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {

    }

    public void requestRecords(String userId) {
        // The paged RecordInfo payload is never read, because onSuccess only signals completion.
        App.getInstance().getService().listRecords(userId, new RecordParams()).enqueue(new ResultCallback<ResultBase<PageInfoBase<RecordInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onComplete();
                }
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showError(result.msg);
                }
            }

            // This override does not call super.onFail, so the view alone reports the failure
            // text.
            @Override
            public void onFail(Call call, String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

}
