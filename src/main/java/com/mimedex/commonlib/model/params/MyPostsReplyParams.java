package com.mimedex.commonlib.model.params;

/**
 * Request body of listMyPostsReplies (POST app/infoBbs/replyList).
 */
public class MyPostsReplyParams extends PageParamsBase {
}
