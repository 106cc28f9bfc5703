/*
 * Plain record of a points entry, holding the amount as a BigDecimal, the integer score and the
 * linked orderTrain value.
 */
package com.mimedex.commonlib.model;

import java.math.BigDecimal;

/**
 * 积分记录
 */
public class RechangeInfo {
    public String discountMealNum;
    public String userNum;
    public String createTime;
    public BigDecimal amount;
    public int score;
    public TrainOrderNum orderTrain;

}
