/*
 * Plain holder of a user's account data; both balances are BigDecimal values.
 */
package com.mimedex.commonlib.model;

import java.math.BigDecimal;

public class UserAccountInfo{
    public String userCenterNum;
    public BigDecimal accountBalance;
    public BigDecimal scoreBalance;
    public String userCenterId;
    public String userNum;
}
