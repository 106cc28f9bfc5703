/*
 * Bound bank card record made only of public fields; createTime is kept as a string, not a parsed
 * date.
 */
package com.mimedex.commonlib.model;

public class BindBankInfo {
   public int bankbandId;
   public String bankbandNum;
   public String userName;
   public String shopNum;
   public String bankName;
   public String bankBranch;
   public String cardNo;
   public String createTime;
   public String shopName;
}
