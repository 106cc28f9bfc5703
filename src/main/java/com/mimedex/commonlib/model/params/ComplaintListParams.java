package com.mimedex.commonlib.model.params;

/**
 * Request body of listComplaints (POST app/complaint/list).
 */
public class ComplaintListParams extends PageParamsBase {
}
