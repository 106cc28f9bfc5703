/*
 * City discount entry for one goods item, made only of public fields.
 */
package com.mimedex.commonlib.model;

public class GoodsCityDiscountslist {
public String goodscityDiscountNum;
public String goodsNum;
public String shopNum;
public String mainPhoto;
public String createTime;
}
