/*
 * Sends a login request and, on success, converts the user's photo path through ImageFileUtility,
 * saves the user with LocalDataManager, and shows it on LoginResultView. The Call is built by the
 * caller and kept so cancelRequests can stop it.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.LoginResultView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.LocalDataManager;

import retrofit2.Call;

public class LoginPresenter implements ViewPresenter<LoginResultView> {
    private LoginResultView view;
    private Call<ResultBase<User>> loginCall;

    @Override
    public void attachView(LoginResultView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (loginCall != null && !loginCall.isCanceled()) {
            loginCall.cancel();
        }
    }

    public void login(Call loginCall) {
        this.loginCall = loginCall;
        this.loginCall.enqueue(new ResultCallback<ResultBase<User>>() {
            @Override
            public void onSuccess(Call call, ResultBase<User> response) {
                if (view != null) {
                    // The whole success path, saving included, sits inside the view check, so a
                    // response that arrives after detachView saves nothing.
                    User user = response.obj;
                    // userPhoto is overwritten in place with the result of getUserImageUrl before
                    // saving, so both the stored user and the shown user carry the converted
                    // value.
                    user.userPhoto = ImageFileUtility.getUserImageUrl(user.userPhoto);
                    LocalDataManager.getExistingInstance().saveUser(user);
                    view.showUserInfo(user);
                }
            }

            @Override
            public void onError(Call call, ResultBase<User> response, int failCode) {
                if(view != null) {
                    view.showErrorMessage(response.msg);
                }
            }

            @Override
            public void onResult() {
                super.onResult();
            }
        });
    }
}
