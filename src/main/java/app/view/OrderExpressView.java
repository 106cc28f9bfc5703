/*
 * Order shipping callbacks: loading toggles, error display, and OrderExpress tracking data wrapped
 * in ResultBase.
 */
package app.view;

import com.mimedex.commonlib.model.OrderExpress;

public interface OrderExpressView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onExpressLoaded(com.mimedex.commonlib.base.ResultBase<OrderExpress> result);
}
