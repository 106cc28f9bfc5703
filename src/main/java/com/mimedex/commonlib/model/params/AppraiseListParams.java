package com.mimedex.commonlib.model.params;

/**
 * Request body of listAppraises (POST app/comment/list).
 */
public class AppraiseListParams extends PageParamsBase {
}
