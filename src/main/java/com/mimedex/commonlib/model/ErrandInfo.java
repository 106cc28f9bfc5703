package com.mimedex.commonlib.model;

import java.math.BigDecimal;

public class ErrandInfo {
    public long runServiceId;
    public String runServiceNum;
    /**
     * Coordinates are kept as text; parse them before any distance math.
     */
    public String sendLongitude;
    public String sendLatitude;
    public String sendAddress;
    public String sendLinkTel;
    public String sendUserName;
    public String recipientLongitude;
    public String recipientLatitude;
    public String recipientAddress;
    public String recipientLinkTel;
    public String recipientUserName;
    public String shopTypeNum;
    public String logisticsName;
    public String deliveryTime;
    /**
     * Costs are BigDecimal; use compareTo, not equals, since scale can differ.
     */
    public BigDecimal excessCost;
    public BigDecimal basicCost;
    public OrderInfo orderInfo;
    public String userPhoneLogistics;
    public String remark;
}
