/*
 * Submits a complaint through a Call built by the caller and reports the outcome to ComplaintView.
 * loadComplaint notifies the view first, stores the Call so cancelRequests can stop it, and then
 * enqueues it. Success passes the whole wrapper to onComplaintLoaded, a server error shows
 * response.msg, and onResult hides the loading state.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ComplaintView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ComplaintInfo;

import retrofit2.Call;

public class ComplaintPresenter implements ViewPresenter<ComplaintView> {
    /**
     * Holds the last Call given to loadComplaint; it is null until the first submission.
     */
    Call<ResultBase<ComplaintInfo>> complaintCall;
    ComplaintView view;

    @Override
    public void attachView(ComplaintView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (complaintCall != null && !complaintCall.isCanceled()) {
            complaintCall.cancel();
        }
    }

    /**
     * Expects an attached view: onSubmitted here is called without a null check. The raw call is
     * assumed to return ResultBase<ComplaintInfo>.
     */
    public void loadComplaint(Call complaintCall) {
        view.onSubmitted();
        this.complaintCall = complaintCall;
        this.complaintCall.enqueue(new ResultCallback<ResultBase<ComplaintInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<ComplaintInfo> response) {

                if (view != null) {
                    view.onComplaintLoaded(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase<ComplaintInfo> response, int failCode) {
                if(view != null) {
                    view.showError(response.msg);
                }
            }

            // A transport failure is left to ResultCallback's own handling, and the view gets no
            // message from here.
            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);

            }

            @Override
            public void onResult() {
                super.onResult();
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
