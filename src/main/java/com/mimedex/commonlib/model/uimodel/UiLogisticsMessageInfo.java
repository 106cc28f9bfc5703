package com.mimedex.commonlib.model.uimodel;

import com.google.gson.annotations.SerializedName;

/**物流消息*/
public class UiLogisticsMessageInfo {
    @SerializedName("mainPhoto")
    public String mainPhoto;            //：                         店铺图片
    /**
     * Several fields differ from their keys: commonNum fills orderNum, createTime fills time,
     * content fills messageContent, status fills orderState and orderExpressNum fills
     * logisticsNum.
     */
    @SerializedName("commonNum")
    public String orderNum;
    @SerializedName("title")
    public String title;        //                            标题
    @SerializedName("createTime")
    public String time; //创建时间及消息时间
    @SerializedName("content")
    public String messageContent;            //：           消息内容
    @SerializedName("status")
    public int orderState;                 //         0：未开始准备 1：隐藏 2：显示 3：退回 4: 准备中 5:已处理 6：已处理，待评价 7：已评价 8: 已退货(如订单状态为6时显示 退货、去评价 按钮 如订单状态为7时显示退货 如订单状态为8时显示 已退货)
    @SerializedName("orderExpressNum")
    public String logisticsNum; //                                         物流编号
}
