package com.mimedex.commonlib.model.params;

/**
 * Request body of listMiniatures and listMiniatureShops (POST app/microAmoy/list, /shopList).
 */
public class MiniatureListParams extends PageParamsBase {
}
