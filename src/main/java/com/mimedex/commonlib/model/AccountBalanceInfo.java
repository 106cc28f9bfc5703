/*
 * Snapshot of an account's balances, with bindStatus meant to be compared against the two named
 * constants below.
 */
package com.mimedex.commonlib.model;

public class AccountBalanceInfo {
    public double accountBalance;
    public String scoreBalance;
    public String userCenterNum;
    public int bindStatus;//是否绑定银行卡  1已绑定  2没有绑定
    /**
     * Any bindStatus other than 1 or 2 matches neither constant.
     */
    public static final int BIND_BANK=1;
    public static final int NOT_BIND_BANK=2;

    public String userNum;
}
