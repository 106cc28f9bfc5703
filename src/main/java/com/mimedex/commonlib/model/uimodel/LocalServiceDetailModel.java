/*
 * Parcelable contract for a detail page's title, URL, phone, address, coordinates and whether a
 * navigation button is shown.
 */
package com.mimedex.commonlib.model.uimodel;

import android.os.Parcelable;

public interface LocalServiceDetailModel extends Parcelable {
    String getPageTitle();
    String getDetailUrl();
    String getTelPhone();
    String getAddress();
    double getLatitude();
    double getLongtitude();
    boolean isShowNavigationBtn();
}
