package com.mimedex.commonlib.model.params;

/**
 * Request body of addAddress and updateAddress (POST app/{userNum}/address/add, /update).
 */
public class AddAddressParams {
}
