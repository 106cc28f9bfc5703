/*
 * Lets a type expose one identifying string together with a related object of type T.
 */
package com.mimedex.commonlib.model.uimodel;

public interface IGetCommonNum<T> {
    String getCommonNum();
    T getCommonInfo();
}
