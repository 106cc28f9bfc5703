/*
 * Plain holder of three strings; totalPrice is kept as text, not a number.
 */
package com.mimedex.commonlib.model;

public class TrainOrderNum {

    public String createTime;
    public String outTrainOrder;
    public String totalPrice;
}
