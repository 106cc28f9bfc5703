/*
 * Handles account login for the QQ, Weibo and WeChat platform names, plus the follow-up chat
 * login, and writes the result into app-wide state. loadUser enqueues the login call, gives the
 * user to the view and persists it through saveUserInfo. loginIm signs the same account into the
 * chat client, and for client and YtShop builds its success is the step that sets is_login to
 * true. refreshUser fetches the user again without saving it. The login and refresh calls sit in
 * separate fields so cancelRequests can stop both.
 */
package app.presenter;

import app.api.ResultCallback;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.hxchat.ChatManager;
import com.mimedex.commonlib.model.AccountInfo;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.util.LocalDataManager;
import com.mimedex.commonlib.util.LogUtil;
import com.mimedex.commonlib.util.LoginUserCache;
import com.mimedex.commonlib.util.PreferenceUtil;

import retrofit2.Call;
import app.view.UserInfoView;

public class ThirdPartyLoginPresenter implements ViewPresenter<UserInfoView> {
    /**
     * Platform name constants taken from the sharesdk platform classes, exposed to callers that
     * choose a platform.
     */
    public static final String QQ_PLATFORM = QQ.NAME;
    public static final String WEIBO_PLATFORM = SinaWeibo.NAME;
    public static final String WECHAT_PLATFORM = Wechat.NAME;
    private String imPassword = "YOUR_IM_PASSWORD";
    /**
     * Raw call set only by loadUser; userCall is set only by refreshUser.
     */
    private Call loginCall;
    Call<ResultBase<User>> userCall;
    private UserInfoView view;

    @Override
    public void attachView(UserInfoView userInfoView) {
        view = userInfoView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
        if (loginCall != null && !loginCall.isCanceled()) {
            loginCall.cancel();
        }
        if (userCall != null && !userCall.isCanceled()) {
            userCall.cancel();
        }
    }

    /**
     * Progress is shown with showProgress but cleared with hideLoading in onFinish.
     */
    public void loadUser(Call call) {
        if(view != null) view.showProgress();
        this.loginCall = call;
        this.loginCall.enqueue(new ResultCallback<ResultBase<User>>() {
            @Override
            public void onSuccess(Call call, ResultBase<User> body) {
                if(view != null){
                    view.onUserLoaded(body.obj);
                }
                // Runs outside the view check, so a login that completes after the screen is
                // detached is still persisted. body.obj must be non-null because saveUserInfo
                // reads its fields.
                saveUserInfo(body.obj);
            }

            @Override
            public void onError(Call call, ResultBase<User> response, int statusCode) {
                // The logged-out flag is written only inside this view check, so an error arriving
                // after detachView leaves is_login unchanged.
                if(view != null){
                    view.showError(response.msg);
                    markLoggedOut();
                }
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                super.onFail(call, errorMsg);
                if(view != null){
                    view.showError(errorMsg);
                    markLoggedOut();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(view != null) view.hideLoading();
            }
        });
    }

    /**
     * The user is set on App before the credential check, so a user with a missing credential
     * still becomes the app user while is_login is forced to false. When all three fields are
     * present, the account record is saved with the fixed id 1, the login name is stored and the
     * user is cached.
     */
    public void saveUserInfo(User user ) {
        String loginName = user.loginName;
        String pass = user.loginPass;
        String userNum = user.userNum;
        App.getInstance().setUser(user);
        if (loginName == null || pass == null || userNum == null) {
            markLoggedOut();
            return;
        }
        AccountInfo accountInfo = new AccountInfo(Long.valueOf(1), loginName, pass, userNum);
        LocalDataManager.getExistingInstance().saveAccountInfo(accountInfo);
        PreferenceUtil.put("login_name", loginName);


        // For client and YtShop builds is_login stays false here, and only loginIm's success sets
        // it to true. Other builds count as logged in at this point.
        if (App.getInstance().isClient()||App.getInstance().isYtShop()) {
            PreferenceUtil.put("is_login", false);
        } else {
            PreferenceUtil.put("is_login", true);
        }
        LoginUserCache.saveLoginUser(user);
    }

    private void markLoggedOut() {
        PreferenceUtil.put("is_login", false);
    }

    /**
     * Precondition: the App login user must already be set, because onSuccess reads its photo and
     * nickname to update the chat profile.
     */
    public void loginIm(String loginName) {
        EMClient.getInstance().login(loginName, imPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                LogUtil.log("retrofit", "----hx----onSuccess-----");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                User user = App.getInstance().getLoginUser();

                ChatManager.getInstance().getHelper().updateUserInfo(ImageFileUtility.getUserImageUrl(user.userPhoto), user.nickName);
                PreferenceUtil.put("is_login", true);
                if(view != null) view.hideProgress();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                LogUtil.log("retrofit", "----hx----onError-----" + message);
                // Logs out of the chat client and clears is_login, so a failed chat login does not
                // leave the flag set.
                EMClient.getInstance().logout(false, null);
                markLoggedOut();
                if(view != null){
                    view.showMessage(message);
                    LogUtil.log("retrofit", "=====hx========" + message);
                }
            }
        });
    }

    /**
     * When no view is attached, nothing is enqueued or stored and the request is never sent. The
     * refreshed user goes to onUserUpdated and is not persisted.
     */
    public void refreshUser(Call<ResultBase<User>> call) {
        if (view != null) {
            view.showProgress();
            userCall = call;
            this.userCall.enqueue(new ResultCallback<ResultBase<User>>() {
                @Override
                public void onSuccess(Call call, ResultBase<User> body) {
                    if(view != null) view.onUserUpdated(body.obj);
                }

                @Override
                public void onError(Call call, ResultBase<User> response, int statusCode) {
                    if(view != null) view.showWarning(response.msg);
                }

                @Override
                public void onFail(Call call, String errorMsg) {
                    if(view != null) view.showWarning(errorMsg);
                }

                @Override
                public void onFinish() {
                    if(view != null) view.hideLoading();
                }
            });
        }
    }
}
