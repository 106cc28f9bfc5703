package com.mimedex.commonlib.model.params;

/**
 * Request body of listAccountRecords (POST app/{userNum}/user/center_record).
 */
public class AccountRecordListParams extends PageParamsBase {
}
