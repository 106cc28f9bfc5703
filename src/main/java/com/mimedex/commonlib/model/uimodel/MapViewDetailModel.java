/*
 * Describes one marker for the Baidu map SDK: a LatLng position, an int makerDrawable, optional
 * address and phone text, and two display flags. Coordinates arrive either as doubles or as
 * strings parsed in the constructor. The whole object is Parcelable, so it can travel inside a
 * Parcel.
 */
package com.mimedex.commonlib.model.uimodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

public class MapViewDetailModel implements Parcelable {

    public String address;
    public String phoneNumber;
    public LatLng latLng;
    public int makerDrawable;
    /**
     * The flags default to info window hidden and marker shown; the Parcel constructor overwrites
     * both with the parcelled values.
     */
    public boolean isShowInfoWindow = false;
    public boolean isShowInMap = true;

    public MapViewDetailModel(double latitude, double longtitude, int makerDrawable) {
        latLng = new LatLng(latitude, longtitude);
        this.makerDrawable = makerDrawable;
    }

    /**
     * Null or empty strings become 0.0 instead of failing; for example ("31.2", "") gives
     * LatLng(31.2, 0.0). Non-numeric text still throws NumberFormatException from
     * Double.parseDouble.
     */
    public MapViewDetailModel(String strlatitude, String strlongtitude, int makerDrawable) {
        double latitude = 0.0;
        double longtitude = 0.0;
        if (!TextUtils.isEmpty(strlatitude)) {
            latitude = Double.parseDouble(strlatitude);
        }
        if (!TextUtils.isEmpty(strlongtitude)) {
            longtitude = Double.parseDouble(strlongtitude);
        }
        latLng = new LatLng(latitude, longtitude);
        this.makerDrawable = makerDrawable;
    }


    /**
     * Reads an int, the LatLng, two strings and then two flag bytes, mirroring writeToParcel.
     * LatLng is itself Parcelable, so its own class loader is passed to readParcelable.
     */
    protected MapViewDetailModel(Parcel in) {
        makerDrawable = in.readInt();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        address = in.readString();
        phoneNumber = in.readString();
        isShowInfoWindow = in.readByte() != 0;
        isShowInMap = in.readByte() != 0;
    }

    public static final Creator<MapViewDetailModel> CREATOR = new Creator<MapViewDetailModel>() {
        @Override
        public MapViewDetailModel createFromParcel(Parcel in) {
            return new MapViewDetailModel(in);
        }

        @Override
        public MapViewDetailModel[] newArray(int size) {
            return new MapViewDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(makerDrawable);
        dest.writeParcelable(latLng, flags);
        dest.writeString(address);
        dest.writeString(phoneNumber);
        dest.writeByte((byte) (isShowInfoWindow ? 1 : 0));
        dest.writeByte((byte) (isShowInMap ? 1 : 0));
    }
}
