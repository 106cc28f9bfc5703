/*
 * Request holding a user number, a relation number and a praise kind, with the same fields and
 * constants as CancelPraiseCollectionParams.
 */
package com.mimedex.commonlib.model.params;

public class PraiseCollectionParams {
    /**
     * PRAISE and COLLECTION are the values named for praise, but setPraise stores any Integer,
     * null included.
     */
    public static final int PRAISE = 1;//点赞
    public static final int COLLECTION = 2;//收藏

    /**
     * 用户编号
     */
    private String userNum;

    /**
     * 点赞取消点赞源编号
     */
    private String relationNum;
    /**
     * @see #PRAISE
     * @see #COLLECTION
     */
    private Integer praise;


    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getRelationNum() {
        return relationNum;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }

    public Integer getPraise() {
        return praise;
    }

    /**
     * @see #PRAISE
     * @see #COLLECTION
     */
    public void setPraise(Integer praise) {
        this.praise = praise;
    }
}
