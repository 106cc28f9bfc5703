/*
 * Loads recruitment data for a RecruitView from calls that the caller builds; both methods share
 * one call field and follow the same callback flow. The whole ResultBase goes to onRecruitLoaded
 * on success, and the server msg goes to showMessage on error. Loading is hidden in onFinish, but
 * neither method shows it first.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.RecruitView;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.RecuitInfo;

import retrofit2.Call;

public class RecruitPresenter implements ViewPresenter<RecruitView> {

    RecruitView view;
    /**
     * Shared by both load methods, so starting one replaces the other and cancelRequests stops
     * only the latest.
     */
    Call<ResultBase<RecuitInfo>> call;


    @Override
    public void attachView(RecruitView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * The raw parameter accepts any call, but the callback reads the response as
     * ResultBase<RecuitInfo>.
     */
    public void loadRecruit(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<RecuitInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<RecuitInfo> result) {
                if (view != null) {
                    view.onRecruitLoaded(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase<RecuitInfo> resultBase, int i) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }


            // There is no onFailure override here, so a transport failure sends no message to the
            // view from this presenter.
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
     * On success the whole result reaches the view through onRecruitLoaded.
     */
    public void loadRecruitDetail(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<RecuitInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<RecuitInfo> result) {
                if (view != null) {
                    view.onRecruitLoaded(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase<RecuitInfo> resultBase, int i) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }

            // The ResultCallback version of onFinish runs before hideLoading.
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
