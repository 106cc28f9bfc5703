package com.mimedex.commonlib.model;

public class ThirdInfo{
    public String userNum;//是	数字	用户编号
    public int thirdType;//是	数字	第三方类型 1QQ 2数字 3微信
    /**
     * Optional (否), unlike userNum and thirdType, which are required (是).
     */
    public String thirdNum;//否	字符串	第三方微信QQ登录唯一标识

}
