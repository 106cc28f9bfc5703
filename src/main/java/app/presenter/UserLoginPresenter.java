/*
 * Performs a credential login with a call built by the caller, reports the ResultBase to a
 * LoginView and persists the logged-in user. cancelRequests aborts the single stored call.
 * detachView nulls the view, and because saving happens inside the view check, a login that
 * completes after detach is neither shown nor saved. saveUserInfo is public so other code can
 * persist a user the same way.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.hxchat.ChatManager;
import com.mimedex.commonlib.model.AccountInfo;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.LocalDataManager;
import com.mimedex.commonlib.util.PreferenceUtil;

import retrofit2.Call;
import app.view.LoginView;

public class UserLoginPresenter implements ViewPresenter<LoginView> {

    private LoginView view;
    private Call call;

    @Override
    public void attachView(LoginView loginView) {
        view = loginView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
        if(call != null && !call.isCanceled()){
            call.cancel();
        }
    }

    public void loadUser(Call call) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<User>>() {
            @Override
            public void onSuccess(Call call, ResultBase<User> body) {
                // Shows the result first, then saves body.obj, which must be non-null because its
                // fields are read.
                if(view != null){
                    view.onLoginResult(body);
                    saveUserInfo(body.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<User> response, int statusCode) {
                if(view != null) view.showError(response.msg);
            }

            // Overrides onFailure with the Throwable rather than onFail, and shows t.getMessage(),
            // which can be null.
            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                if(view != null) view.showMessage(t.getMessage());
            }
        });
    }

    /**
     * Returns without writing anything if any credential is missing. Otherwise it saves the
     * account with the fixed id 1, then the login name, the App user and the stored user, in that
     * order.
     */
    public void saveUserInfo(User user) {
        String loginName = user.loginName;
        String pass = user.loginPass;
        String userNum = user.userNum;
        if (loginName == null || pass == null || userNum == null) {
            return;
        }
        AccountInfo accountInfo = new AccountInfo(Long.valueOf(1), loginName, pass, userNum);
        LocalDataManager.getExistingInstance().saveAccountInfo(accountInfo);
        PreferenceUtil.put("login_name", loginName);
        App.getInstance().setUser(user);
        LocalDataManager.getExistingInstance().saveUser(user);
        // Client and YtShop builds also push the photo URL and nickname to the chat profile.
        if (App.getInstance().isClient() || App.getInstance().isYtShop()) {
            ChatManager.getInstance().getHelper().updateUserInfo(ImageFileUtility.getUserImageUrl(user.userPhoto), user.nickName);
        }
    }
}
