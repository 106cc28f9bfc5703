package com.mimedex.commonlib.model;

public class OrderCountInfo {
    /**
     * One count per order state; each stays 0 unless set.
     */
    public int   obligation	,    // 待付款
    canceled	,  //   =》 已取消；
    daiFaHuo	, //   =》 待发货；
    daiShouHuo	,  // =》 待收货；
    tuiHuanHuo	,  //退货换货
    refundCount	,//可退款的
    comment	; //待评价
}
