/*
 * Serves ResultFlowView with a typed user request and a generic request whose payload is not read.
 * loadUser passes its whole response to onActionResult and reports failures with showError.
 * submitRequest passes its response to onSecondaryResult and reports failures with showMessage.
 * Both show loading before enqueueing and hide it in onResult, and each keeps its Call in its own
 * field so cancelRequests can stop either one.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.ResultFlowView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;

import retrofit2.Call;

public class UserPresenter implements ViewPresenter<ResultFlowView> {

    /**
     * Each field keeps only the latest Call from its method; one started later replaces the
     * earlier reference.
     */
    Call<ResultBase<User>> userCall;
    Call<ResultBase> commonCall;
    ResultFlowView view;

    @Override
    public void attachView(ResultFlowView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
    }


    @Override
    public void cancelRequests() {
        if (userCall != null && !userCall.isCanceled()) {
            userCall.cancel();
        }
        if (commonCall != null && !commonCall.isCanceled()) {
            commonCall.cancel();
        }
    }

    public void loadUser(Call<ResultBase<User>> userCall) {
        this.userCall = userCall;
        if (view != null) {
            view.showLoading();
        }
        this.userCall.enqueue(new ResultCallback<ResultBase<User>>() {
            @Override
            public void onSuccess(Call call, ResultBase response) {
                if (view != null) {
                    view.onActionResult(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase response, int failCode) {
                if(view != null) {
                    view.showError(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);
                if(view != null) {
                    view.showError(error);
                }
            }

            @Override
            public void onResult() {
                super.onResult();
                if(view != null) {
                    view.hideLoading();
                }
            }
        });
    }


    /**
     * 不需要设置返回结果类型的请求
     */

    public void submitRequest(Call<ResultBase> commonCall) {
        // Failures in this flow go to showMessage, while loadUser sends them to showError.
        this.commonCall = commonCall;
        if (view != null) {
            view.showLoading();
        }
        this.commonCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase response) {
                if (view != null) {
                    view.onSecondaryResult(response);
                }
            }

            @Override
            public void onError(Call call, ResultBase response, int failCode) {
                if(view != null) {
                    view.showMessage(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);
                if(view != null) {
                    view.showMessage(error);
                }
            }

            // With loadUser and submitRequest in flight together, either one's onResult hides the
            // shared loading state.
            @Override
            public void onResult() {
                super.onResult();
                if(view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
