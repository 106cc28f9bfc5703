/*
 * Stores a picked place's name, detail address and coordinates, filled from a Baidu PoiInfo search
 * result, and carries them between components as a Parcelable.
 */
package com.mimedex.commonlib.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;

public class SearchAdressUiModel implements Parcelable {
    /**
     * Both text fields start as empty strings, so a model never filled from a search holds ""
     * rather than null.
     */
    public String address = "";
    public String addressDetail = "";
    public double latitude;
    public double longtitude;

    public SearchAdressUiModel() {
    }

    /**
     * Reads two strings and then two doubles, the same order writeToParcel writes them.
     */
    protected SearchAdressUiModel(Parcel in) {
        address = in.readString();
        addressDetail = in.readString();
        latitude = in.readDouble();
        longtitude = in.readDouble();
    }

    public static final Creator<SearchAdressUiModel> CREATOR = new Creator<SearchAdressUiModel>() {
        @Override
        public SearchAdressUiModel createFromParcel(Parcel in) {
            return new SearchAdressUiModel(in);
        }

        @Override
        public SearchAdressUiModel[] newArray(int size) {
            return new SearchAdressUiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null result leaves all four fields unchanged. Otherwise the POI name becomes address, the
     * POI address becomes addressDetail, and latitude and longitude are copied from location.
     */
    public void setAttrsFromSearchResult(PoiInfo poiInfo) {
        if (poiInfo != null) {
            address = poiInfo.name;
            addressDetail = poiInfo.address;
            latitude = poiInfo.location.latitude;
            longtitude = poiInfo.location.longitude;
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(addressDetail);
        dest.writeDouble(latitude);
        dest.writeDouble(longtitude);
    }
}
