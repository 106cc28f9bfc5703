/*
 * Callbacks for an address screen that receives two separate loads: the user's address info and a
 * list of orders, each wrapped in ResultBase, plus loading and message display.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderInfo;
import com.mimedex.commonlib.model.UserAddressInfo;

import java.util.List;

public interface AddressView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void showMessage(String msg);
    void onAddressLoaded(ResultBase<UserAddressInfo> result);
    void onOrdersLoaded(ResultBase<List<OrderInfo>> result);
}
