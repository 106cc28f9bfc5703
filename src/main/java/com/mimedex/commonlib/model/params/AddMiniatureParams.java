package com.mimedex.commonlib.model.params;

/**
 * Request body of addMiniature (POST app/microAmoy/save).
 */
public class AddMiniatureParams {
}
