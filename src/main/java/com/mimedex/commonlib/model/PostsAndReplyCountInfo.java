package com.mimedex.commonlib.model;

/**
 * 个人帖子总条数、回复我的总条数
 */
public class PostsAndReplyCountInfo {
    /**
     * 我的帖子
     */
    public int posts;
    /**
     * 回复我的
     */
    public int replies;
}
