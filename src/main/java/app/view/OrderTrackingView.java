/*
 * Callbacks for tracking an order: the order and its express tracking info arrive separately as
 * bare objects, without ResultBase, and the flow ends through onComplete or onCancel, with loading
 * toggles and messages around them.
 */
package app.view;

import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.OrderInfo;

public interface OrderTrackingView extends com.mimedex.commonlib.base.ContextGetter {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();


    /**
     * 显示普通提示信息
     */
    void showMessage(String message);

    /**
     * 显示错误信息
     */
    void showError(String message);

    /**
     * 显示订单信息
     */
    void onOrderLoaded(OrderInfo orderInfo);

    /**
     * 显示物流信息
     */
    void onExpressLoaded(OrderExpress expressInfo);

    /**
     * 完成操作
     */
    void onComplete();

    /**
     * 取消操作
     */
    void onCancel();
}
