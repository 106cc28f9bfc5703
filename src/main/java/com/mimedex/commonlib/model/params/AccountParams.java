package com.mimedex.commonlib.model.params;

/**
 * Request body of payAccount (POST app/{userNum}/account/pay).
 */
public class AccountParams {
}
