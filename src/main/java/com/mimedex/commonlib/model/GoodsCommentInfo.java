/*
 * Goods comment record; attachList is typed as a single AttachInfo object, not a list.
 */
package com.mimedex.commonlib.model;

public class GoodsCommentInfo {

public int commentInfoId;
public String commentNum;
public String goodsNum;
public String shopNum;
public String userNum;
public String goodsAtrributeNum;
public int score;
public String content;
public String createTime;
public int status;
public String goodsName;
public AttachInfo attachList;


}
