/*
 * Serves AccountView with two requests: loadStringResult for a call whose payload is a String, and
 * loadUserDetail for a ResultBase<User>. Each stores its Call in its own field so cancelRequests
 * can stop both. The user load runs only while a view is attached and brackets itself with
 * showLoading and hideLoading. The string load overrides onFailure, which takes a Throwable,
 * instead of onFail, so transport errors surface as the Throwable's message.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.AccountView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;

import retrofit2.Call;

public class UserInfoPresenter implements ViewPresenter<AccountView> {
    private AccountView view;
    private Call<ResultBase<User>> userCall;
    /**
     * This is a raw Call; the callback reads its body as ResultBase<String>.
     */
    private Call stringCall;

    @Override
    public void attachView(AccountView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (stringCall != null && !stringCall.isCanceled()) {
            stringCall.cancel();
        }
        if (userCall != null && !userCall.isCanceled()) {
            userCall.cancel();
        }
    }

    /**
     * Starts whether or not a view is attached; the null checks inside then just drop the outcome.
     */
    public void loadStringResult(Call call) {
        this.stringCall = call;
        this.stringCall.enqueue(new ResultCallback<ResultBase<String>>() {
            @Override
            public void onSuccess(Call call, ResultBase<String> response) {
                if (view != null) {
                    view.showFailure(response.obj);
                }
            }

            // Declared with a raw ResultBase, since only msg is read.
            @Override
            public void onError(Call call, ResultBase response, int failCode) {
                if (view != null) {
                    view.showError(response.msg);
                }
            }

            // super.onFailure runs first so ResultCallback's own failure handling happens.
            // getMessage() can return null for some Throwables, and that null is passed on
            // unchanged.
            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                if (view != null) {
                    view.showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when no view is attached, and userCall then keeps its previous value. It starts
     * with showLoading, and onResult ends with hideLoading.
     */
    public void loadUserDetail(Call<ResultBase<User>> userCall) {
        if (view != null) {
            view.showLoading();
            this.userCall = userCall;
            this.userCall.enqueue(new ResultCallback<ResultBase<User>>() {
                @Override
                public void onSuccess(Call call, ResultBase<User> response) {
                    if (view != null) {
                        view.onUserResult(response);
                    }
                }

                @Override
                public void onError(Call call, ResultBase<User> response, int failCode) {
                    if (view != null) {
                        view.showError(response.msg);
                    }
                }

                @Override
                public void onFail(Call call, String error) {
                    if (view != null) {
                        view.showError(error);
                    }
                }

                // Pairs with the showLoading above, and runs only if ResultCallback calls
                // onResult.
                @Override
                public void onResult() {
                    if (view != null) {
                        view.hideLoading();
                    }
                }
            });
        }
    }
}
