/*
 * Order detail callbacks delivering a bare OrderInfo; unlike most views here, it does not extend
 * ContextGetter.
 */
package app.view;

import com.mimedex.commonlib.model.OrderInfo;

public interface OrderDetailView {
    void showLoading();
    void hideLoading();
    void onOrderLoaded(OrderInfo orderInfo);
    void showError(String error);
    void showMessage(String message);
}
