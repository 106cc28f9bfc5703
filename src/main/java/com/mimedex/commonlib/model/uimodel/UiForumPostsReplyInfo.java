/*
 * Gson-mapped forum entry that can be a post, a reply or a praise row in one list, told apart by
 * itmeType holding POSTS_INFO_ITEM, REPLY_INFO_ITEM or COMMENT_PRAISE_ITEM. Two helpers build
 * display text: one formats createTime with FormatUtils, and the other turns shopTypeNum into a
 * colored source label.
 */
package com.mimedex.commonlib.model.uimodel;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.LocalDataManager;

public class UiForumPostsReplyInfo {
    public static final int POSTS_INFO_ITEM = 1;
    public static final int REPLY_INFO_ITEM = 2;
    public static final int COMMENT_PRAISE_ITEM = 3;

    public int itmeType;

    //回复内容
    @SerializedName("content")
    public String content; //           	             内容

    //贴子内容 and 回复列表
    @SerializedName("infoBbsNum")
    public String infoBbsNum; //                         信息主体编号，点击展示帖子详细信息时用
    @SerializedName("browseCount")
    public int browseCount; // args[1], 浏览量，发完贴就是1：
    @SerializedName("praiseCount")
    public int praiseCount;         //        点赞数，创建新贴是可以不设置该值
    @SerializedName("title")
    public String title;                        //    标题
    @SerializedName("comment")
    public int comment;// args[2], 评论数（后面应该第二个接口返回),创建帖子时可以不设置该值

    public String userPhoto;//       发帖用户头像 列表
    public String userName;//          列表 发帖用户昵称
    @SerializedName("createTime")
    public String createTime; //                   创建时间及发帖时间  1533530061000
    @SerializedName("shopTypeNum")
    public String shopTypeNum; //：                   来源
    @SerializedName("bbsReplyNum")
    public String bbsReplyNum; //                                评论编号

    public String getTimeStr() {
        return FormatUtils.reformatDateMinute("yyyy-MM-dd", createTime);
    }

    /**
     * Resolves shopTypeNum to a name through the existing LocalDataManager instance; a null or
     * empty name returns an empty builder, dropping str as well.
     */
    public SpannableStringBuilder getSourceStr(String str, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        String shopTypeName = LocalDataManager.getExistingInstance().getShopTypeNameByNum(shopTypeNum);
        if (TextUtils.isEmpty(shopTypeName)) {
            builder = new SpannableStringBuilder();
        } else {
            builder.append(shopTypeName);
            // The start index is fixed at 3, so the color covers just the name only when str has
            // three characters; for example, 3 plus 2 characters gives a span from 3 to 5.
            // SPAN_EXCLUSIVE_INCLUSIVE means text later appended at the end also takes the color.
            builder.setSpan(new ForegroundColorSpan(color), 3, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return builder;
    }
}
