/*
 * One account record row; the money fields use BigDecimal, so decimal amounts keep their exact
 * digits.
 */
package com.mimedex.commonlib.model;

import java.math.BigDecimal;

public class AccountRecordListInfo {

    public int userRecordId;
    public String userRecordNum;
    public String userNum;
    public String commonNum;
    /**
     * These BigDecimal fields stay null when never set, unlike the int fields, which default to
     * zero.
     */
    public BigDecimal recordAmount;
    public BigDecimal amountBalance;
    public int accountType;
    public int recordType;
    public String createTime;


}
