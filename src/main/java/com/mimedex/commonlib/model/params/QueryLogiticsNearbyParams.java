package com.mimedex.commonlib.model.params;

/**
 * Request body of listNearbyLogistics (POST app/{city}/run/getLogistics).
 */
public class QueryLogiticsNearbyParams {
}
