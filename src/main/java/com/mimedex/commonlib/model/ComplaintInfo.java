/*
 * Complaint record linking a user, shop and order, embedding the full User and ShopListInfo
 * objects alongside their numbers.
 */
package com.mimedex.commonlib.model;

import java.util.List;

public class ComplaintInfo {

    public String complaintInfoNum;
    public String userNum;
    public String shopNum;
    public String orderNum;
    public List<AttachInfo> attachList;
    public String content;
    public int type;
    public String createTime;
    public User user;
    public ShopListInfo shopInfo;

}
