/*
 * User info screen callbacks: progress show and hide, a separate hideLoading, error, plain and
 * warning messages, and bare User objects for both the initial load and later updates.
 */
package app.view;

import com.mimedex.commonlib.model.User;

public interface UserInfoView extends com.mimedex.commonlib.base.ContextGetter {
    /**
     * 显示加载中 后续隐藏
     */
    void showProgress();

    /**
     * 隐藏加载转圈
     */
    void hideProgress();

    /**
     * 显示错误
     */
    void showError(String message);

    /**
     * 显示普通消息
     */
    void showMessage(String message);

    /**
     * 显示警告信息
     */
    void showWarning(String message);

    /**
     * 显示用户信息
     */
    void onUserLoaded(User userInfo);

    /**
     * 用户信息更新
     */
    void onUserUpdated(User userInfo);

    /**
     * 隐藏加载
     */
    void hideLoading();
}
