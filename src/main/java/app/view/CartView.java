/*
 * Shopping cart screen callbacks: loading toggles, error display, and the cart contents delivered
 * inside a ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShoppingCartInfo;

public interface CartView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onCartLoaded(ResultBase<ShoppingCartInfo> result);
}
