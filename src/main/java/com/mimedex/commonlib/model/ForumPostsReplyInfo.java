/*
 * Post header with its list of replies; unlike ForumPostsInfo it does not implement Parcelable and
 * has no display helpers.
 */
package com.mimedex.commonlib.model;

import java.util.List;

public class ForumPostsReplyInfo {
    public String infoBbsNum;
    public String userNum;
    public String shopTypeNum;
    public String title;
    public String createTime;
    public int browseCount;
    public int praiseCount;
    public int comment;
    public int isTop;
    public int isEssence;
    /**
     * Holds ForumPostsReplyContentInfo entries and stays null until it is assigned.
     */
    public List<ForumPostsReplyContentInfo> infoBbsReplieList;
    public User user;

}
