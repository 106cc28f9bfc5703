/*
 * Account screen callbacks: toggle loading, show failure or error text, and receive a
 * ResultBase-wrapped user result.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.User;

public interface AccountView extends com.mimedex.commonlib.base.ContextGetter {
    void showFailure(String msg);
    void showError(String msg);
    void showLoading();
    void hideLoading();
    void onUserResult(ResultBase<User> resultBase);
}
