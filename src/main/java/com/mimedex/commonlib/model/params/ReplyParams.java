/*
 * Reply to a refund application, carrying the application number, a status code and a refusal
 * reason.
 */
package com.mimedex.commonlib.model.params;

public class ReplyParams {
    //仅退款	1
    public static final int REFUND_CONSENT = 1;
    //	确认收货	1
    public static final int CONFIRM_THE_GOODS = 1;
    //	退货	3
    public static final int RETREAT_EXCHANGE_CONSENT = 3;
    //	拒绝	-1
    public static final int REFUSE = -1;

    /**
     * userRefundApplicationNum :
     * status : 0
     * refusalReason : 卖家不同意的理由
     */

    private String userRefundApplicationNum;
    /**
     * status is a primitive int, so an unset status is 0, which matches none of the class
     * constants. REFUND_CONSENT and CONFIRM_THE_GOODS are both 1, so the value alone does not tell
     * those two cases apart.
     */
    private int status;
    /**
     * refusalReason is stored independently of status; nothing here ties it to REFUSE.
     */
    private String refusalReason;

    public String getUserRefundApplicationNum() {
        return userRefundApplicationNum;
    }

    public void setUserRefundApplicationNum(String userRefundApplicationNum) {
        this.userRefundApplicationNum = userRefundApplicationNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefusalReason() {
        return refusalReason;
    }

    public void setRefusalReason(String refusalReason) {
        this.refusalReason = refusalReason;
    }
}
