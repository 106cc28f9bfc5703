/*
 * Comment payload that groups one entry per goods item under a single orderNum.
 */
package com.mimedex.commonlib.model;

import java.util.List;

public class CommentJson {
    public String orderNum;
    public List<CommentInfo> commentInfoList;
    /**
     * Static nested class, so entries can be created without an outer CommentJson instance.
     */
    public static class   CommentInfo{
        public String goodsNum;
        public String orderGoodsNum;
        public int  score;
        public String content;
        public String goodsAttributeNum;
    }
}
