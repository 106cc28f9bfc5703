/*
 * Request fields for changing a courier order's logistics status, identified by the order-express
 * link number and the order number.
 */
package com.mimedex.commonlib.model.params;

public class UpdareExpressStatusParams {
    private String orderExpressNum; //：                  快递订单关联Id
    private String orderNum ;//：                        快递订单编号
    /**
     * This is a boxed Integer, so it stays null when unset. OrderExpressUimodel defines constants
     * STATUS_TOPICK_UP to STATUS_SIGNED with the same values, 1 to 4.
     */
    private Integer logisticsStatus; //：                    订单状态  1：去取货， 2：配送中，3：已送达， 4：已签收
    public String getOrderExpressNum() {
        return orderExpressNum;
    }

    public void setOrderExpressNum(String orderExpressNum) {
        this.orderExpressNum = orderExpressNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(Integer logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }
}
