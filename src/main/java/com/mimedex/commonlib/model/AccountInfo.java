package com.mimedex.commonlib.model;

/**
 * The account remembered after a login, stored by AccountInfoDao: login name, the password as it
 * was sent (already encrypted) and the user number. SplashActivity logs in again with it. The
 * callers always save it under id 1, so one account is remembered at a time.
 */
public class AccountInfo {
    private Long id;
    private String loginName;
    private String passWord;
    private String userNum;

    public AccountInfo(Long id, String loginName, String passWord, String userNum) {
        this.id = id;
        this.loginName = loginName;
        this.passWord = passWord;
        this.userNum = userNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
