package com.mimedex.commonlib.base;

/**
 * Response envelope with a result code, a message, an access token and a payload of type T.
 */
public class ResultBase<T> {
    public String access_token;
    public String msg;
    public int result;
    public T obj;
}
