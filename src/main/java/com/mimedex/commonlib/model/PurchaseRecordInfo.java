/*
 * Plain holder for one of the user's own bets: the item number, time, participant count and lucky
 * number.
 */
package com.mimedex.commonlib.model;

/**
 * 一元购自己投注记录
 */
public class PurchaseRecordInfo {
    public String infoYiyuangouNum;
    public String createTime;
    public int passengersCount;
    public String luckyNumber;
}
