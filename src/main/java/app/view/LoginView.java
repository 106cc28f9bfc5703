/*
 * Login screen callbacks: plain and error messages, and the login outcome as a User wrapped in
 * ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;

public interface LoginView extends com.mimedex.commonlib.base.ContextGetter {
    void showMessage(String msg);
    void showError(String msg);
    void onLoginResult(ResultBase<User> result);
}
