package com.mimedex.commonlib.model.params;

/**
 * Request body of updateOrderStatus (POST app/order/updateOrderStatus): moves order orderNum to
 * orderStatus, confirmed with the encrypted pay password.
 */
public class UpDataOrderStateParams {
    private String orderNum;
    private int orderStatus;
    private String payPassword;
    private String userNum;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
