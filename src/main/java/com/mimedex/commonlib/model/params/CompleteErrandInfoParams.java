/*
 * Request bean for an errand order: an order type, the member and category numbers, sender and
 * recipient contact details with their coordinates, plus a cost and a remark. Every field starts
 * null, and each getter returns exactly what its setter stored, with no conversion or checks.
 */
package com.mimedex.commonlib.model.params;

public class CompleteErrandInfoParams {

    /**
     * orderType : 订单类型（子类型 1 取快递 2 送文件 3 办证 4 其他跑腿）
     * excessCost :
     * userNum : 会员编号
     * shopTypeNum : 分类编号(跑腿编号)
     * goodsName : 物品名称
     * sendUserName : 发货人
     * sendLinkTel : 发货人联系方式
     * sendAddress : 发货人地址
     * sendLongitude : 发货方经度（收货地址经度）
     * sendLatitude : 发货方纬度（收货地址纬度）
     * recipientUserName : 取货人
     * recipientLinkTel : 联系方式
     * recipientAddress : 收货人地址
     * recipientLongitude : 收货人经度
     * recipientLatitude : 收货人纬度
     * remark : 说明
     */

    private Integer orderType;
    /**
     * Kept as text, so the cost is passed on in whatever format the caller gives and is not parsed
     * here.
     */
    private String excessCost;
    private String userNum;
    private String shopTypeNum;
    private String goodsName;
    private String sendUserName;
    private String sendLinkTel;
    private String sendAddress;
    /**
     * Coordinates stay strings in this class and nothing converts them, unlike the parsing getters
     * of YellowPagesInfo.
     */
    private String sendLongitude;
    private String sendLatitude;
    /**
     * The recipient fields mirror the sender fields one for one, so adding a contact attribute
     * means adding it to both groups.
     */
    private String recipientUserName;
    private String recipientLinkTel;
    private String recipientAddress;
    private String recipientLongitude;
    private String recipientLatitude;
    /**
     * No constructor or check in this class requires remark, or any other field, to be set.
     */
    private String remark;

    /**
     * orderType is an Integer, so an unset order type returns null rather than 0.
     */
    public Integer getOrderType() {
        return orderType;
    }

    /**
     * No range check is made: values outside the sub-types listed in the field notes are stored as
     * given.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getExcessCost() {
        return excessCost;
    }

    public void setExcessCost(String excessCost) {
        this.excessCost = excessCost;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getShopTypeNum() {
        return shopTypeNum;
    }

    public void setShopTypeNum(String shopTypeNum) {
        this.shopTypeNum = shopTypeNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendLinkTel() {
        return sendLinkTel;
    }

    public void setSendLinkTel(String sendLinkTel) {
        this.sendLinkTel = sendLinkTel;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendLongitude() {
        return sendLongitude;
    }

    public void setSendLongitude(String sendLongitude) {
        this.sendLongitude = sendLongitude;
    }

    public String getSendLatitude() {
        return sendLatitude;
    }

    public void setSendLatitude(String sendLatitude) {
        this.sendLatitude = sendLatitude;
    }

    public String getRecipientUserName() {
        return recipientUserName;
    }

    public void setRecipientUserName(String recipientUserName) {
        this.recipientUserName = recipientUserName;
    }

    public String getRecipientLinkTel() {
        return recipientLinkTel;
    }

    public void setRecipientLinkTel(String recipientLinkTel) {
        this.recipientLinkTel = recipientLinkTel;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public String getRecipientLongitude() {
        return recipientLongitude;
    }

    public void setRecipientLongitude(String recipientLongitude) {
        this.recipientLongitude = recipientLongitude;
    }

    public String getRecipientLatitude() {
        return recipientLatitude;
    }

    public void setRecipientLatitude(String recipientLatitude) {
        this.recipientLatitude = recipientLatitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
