/*
 * Order screen callbacks: loading toggles, error display, and one OrderInfo wrapped in ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderInfo;

public interface OrderView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onOrderLoaded(ResultBase<OrderInfo> result);
}
