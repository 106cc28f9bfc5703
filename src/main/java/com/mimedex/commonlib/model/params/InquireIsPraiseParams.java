package com.mimedex.commonlib.model.params;

/**
 * Request body of inquirePraise (POST app/collection/get): has this user praised or collected the
 * item relationNum.
 */
public class InquireIsPraiseParams {
    private String relationNum;
    private String userNum;

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
