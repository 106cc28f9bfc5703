/*
 * Reply request that pairs the number of the comment being answered with the reply text; both
 * values pass through the accessors unchanged.
 */
package com.mimedex.commonlib.model.params;

public class ReplyCommentParams {

    /**
     * commentNum : 评论编号
     * replyContent : 回复内容
     */

    private String commentNum;
    private String replyContent;

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

}
