/*
 * Adds a receiveType string filter to the fields inherited from PageParamsBase and passes it
 * through unchanged.
 */
package com.mimedex.commonlib.model.params;

public class NoticeListParams extends PageParamsBase {
    /**
     * receiveType : 订单接收类型(1个人 2商家)
     */

    private String receiveType;

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }
}
