/*
 * Comment request carrying the comment text plus two reference numbers, microAmoyNum and shopNum;
 * the accessors store and return each one unchanged.
 */
package com.mimedex.commonlib.model.params;

public class MiniatureCommentParams {

    /**
     * content : 测试
     * shopNum : 播放缩略图3
     */

    private String content;//评论内容
    private String microAmoyNum;//微接
    private String shopNum;//评论编号

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public String getMicroAmoyNum() {
        return microAmoyNum;
    }

    public void setMicroAmoyNum(String microAmoyNum) {
        this.microAmoyNum = microAmoyNum;
    }
}
