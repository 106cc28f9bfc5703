package com.mimedex.commonlib.model;

public class ExchangeInfo {
    public int exchangeInfoId;
    public String exchangeInfoNum;
    public String userNum;
    public String title;
    public String viceTitle;
    /**
     * point is text, so parse it before any arithmetic.
     */
    public String point;
    public String mainPhoto;
    public String reminder;
    public String exchangeProcess;
    public String createTime;
}
