/*
 * Login result callback: the signed-in User, or an error message.
 */
package app.view;

import com.mimedex.commonlib.base.ContextGetter;
import com.mimedex.commonlib.model.User;

public interface LoginResultView extends ContextGetter {
    void showUserInfo(User info);
    void showErrorMessage(String error);
}
