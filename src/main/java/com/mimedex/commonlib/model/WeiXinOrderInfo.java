package com.mimedex.commonlib.model;

/**
 * WeChat-Pay prepay order answered by getWeixinOrder and handed to the pay view. The program reads
 * none of its fields, so none are mapped; Gson skips the JSON members.
 */
public class WeiXinOrderInfo {
}
