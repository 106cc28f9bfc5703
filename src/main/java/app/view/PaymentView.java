/*
 * Payment screen callbacks: recharge info, a WeChat pay order and a training order number each
 * arrive as bare objects through their own method, other payment steps return an untyped
 * ResultBase, and onComplete ends the flow.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.RechangeInfo;
import com.mimedex.commonlib.model.TrainOrderNum;
import com.mimedex.commonlib.model.WeiXinOrderInfo;

public interface PaymentView extends com.mimedex.commonlib.base.ContextGetter {
    /** 充值信息获取完成 */
    void onRechargeLoaded(RechangeInfo rechangeInfo);

    /** 微信支付订单创建完成 */
    void onWeChatOrderLoaded(WeiXinOrderInfo weiXinOrderInfo);

    /** 操作结果返回 */
    void onPaymentResult(ResultBase resultBase);

    /** 培训订单创建完成 */
    void onTrainOrderLoaded(TrainOrderNum trainOrderNum);

    // 公共方法
    void showLoading();
    void hideLoading();
    void showMessage(String msg);
    void showError(String msg);
    void onComplete();
}
