/*
 * Comment record that can carry a reply, the commenting User, the ordered goods and attachments;
 * replyStatus is meant to be compared with ALREADY_REPLY and NO_REPLY.
 */
package com.mimedex.commonlib.model;

import java.util.List;

public class CommntInfo {
    public String commentNum;
    public int score;
    public String content;
    public String createTime;
    public OrderGoodsInfo orderGoods;
    public String goodsNum;
    public String orderGoodsNum;
    public String goodsName;
    public String shopNum;
    public String goodsAtrributeNum;

    public String replyContent;
    public String replyCreateTime;
    public int replyStatus;
    public String userNum;
    public int status;
    public User user;
    public List<AttachInfo> attachList;
    /**
     * Named values for replyStatus only; status has no named constants here.
     */
    public static final int ALREADY_REPLY = 1;
    public static final int NO_REPLY = 2;

}
