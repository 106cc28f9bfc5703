package com.mimedex.commonlib.model.params;

/**
 * Request body of addExpress (POST app/express/add).
 */
public class AddExpressParams {
}
