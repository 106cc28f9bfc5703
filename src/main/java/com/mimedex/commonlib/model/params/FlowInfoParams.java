package com.mimedex.commonlib.model.params;

/**
 * Request body of addFlow (POST app/{commonNum}/flow/add).
 */
public class FlowInfoParams {
}
