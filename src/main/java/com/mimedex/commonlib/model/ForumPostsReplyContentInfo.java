/*
 * One reply entry under a post, tied to it by infoBbsNum; fields only, no behaviour.
 */
package com.mimedex.commonlib.model;

public class ForumPostsReplyContentInfo {

    public String bbsReplyNum;
    public String infoBbsNum;
    public String shopTypeNum;
    public String content;
    public String createTime;

}
