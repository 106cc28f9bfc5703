/*
 * Holds one second-hand listing as public fields and serves it through the LocalServiceDetailModel
 * getters. Coordinates are stored as strings and parsed on each call, falling back to defaults,
 * and the detail URL is built from secondHandNum. Instances travel as Parcels: writeToParcel and
 * the Parcel constructor must handle fields in exactly the same order and types, and CREATOR ties
 * that constructor to the Parcel machinery.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;

import com.mimedex.commonlib.model.uimodel.LocalServiceDetailModel;
import com.mimedex.commonlib.util.AppConstants;
import com.mimedex.commonlib.util.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class SecondHandInfo implements LocalServiceDetailModel {

    public String userNum;
    public String secondHandNum;
    public String mainPhoto;
    public String area;
    /**
     * Prices are BigDecimal and go through the Parcel as Serializable values rather than doubles,
     * so precision is kept. A null price is written and read back as null.
     */
    public BigDecimal price;
    public BigDecimal originalPrice;
    public String title;
    public String address;
    public String description;
    public String shopTypeNum;
    public String longitude;
    public String latitude;
    public int identity;
    public String mainphoto;
    public String linkMan;
    public String linkTel;
    public int oldAndNew;
    public String createTime;
    public int secondIdentity;
    /**
     * Starts true for objects made with the public constructor; a Parcel copy instead takes
     * whatever byte the sender wrote.
     */
    public boolean isShowNavigation = true;

    public List<AttachInfo> attachList;


    /**
     * Returns the parsed latitude string, or a fixed fallback when parsing throws
     * NumberFormatException or NullPointerException, e.g. for "abc" or null.
     */
    @Override
    public double getLatitude() {
        double lat = AppConstants.DEFAULT_LATITUDE; //纬度
        try {
            lat = Double.parseDouble(latitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return lat;
    }

    /**
     * Works like getLatitude: a null or non-numeric longitude string yields
     * AppConstants.DEFAULT_LONGITUDE instead of throwing.
     */
    @Override
    public double getLongtitude() {
        double lon = AppConstants.DEFAULT_LONGITUDE; //经度
        try {
            lon = Double.parseDouble(longitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return lon;
    }

    @Override
    public String getTelPhone() {
        return linkTel;
    }

    @Override
    public String getPageTitle() {
       return "二手详情";
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public String getDetailUrl() {
        // The listing number fills the %s slot of the relative path before FormatUtils.buildApiUrl
        // processes it, e.g. "S1" gives app/external/infosecondhand/S1.
        return FormatUtils.buildApiUrl("app/external/infosecondhand/%s", new Object[]{secondHandNum});
    }

    @Override
    public boolean isShowNavigationBtn() {
        return isShowNavigation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userNum);
        dest.writeString(this.secondHandNum);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.area);
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.originalPrice);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeString(this.shopTypeNum);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.identity);
        dest.writeString(this.mainphoto);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkTel);
        dest.writeInt(this.oldAndNew);
        dest.writeString(this.createTime);
        dest.writeInt(this.secondIdentity);
        // The boolean is written as one byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean with != 0.
        dest.writeByte(this.isShowNavigation ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count and then each AttachInfo; a null list is written
        // as a marker that reads back as null.
        dest.writeTypedList(this.attachList);
        // The coordinate strings are written a second time after the list, and the constructor
        // reads the same pair at the same spot, so both sides stay aligned.
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    public static final Creator<SecondHandInfo> CREATOR = new Creator<SecondHandInfo>() {
        @Override
        public SecondHandInfo createFromParcel(Parcel source) {
            return new SecondHandInfo(source);
        }

        @Override
        public SecondHandInfo[] newArray(int size) {
            return new SecondHandInfo[size];
        }
    };

    public SecondHandInfo() {
    }

    /**
     * Reads in the writer's order; changing one side alone shifts every later read onto the wrong
     * field.
     */
    protected SecondHandInfo(Parcel in) {
        this.userNum = in.readString();
        this.secondHandNum = in.readString();
        this.mainPhoto = in.readString();
        this.area = in.readString();
        this.price = (BigDecimal) in.readSerializable();
        this.originalPrice = (BigDecimal) in.readSerializable();
        this.title = in.readString();
        this.address = in.readString();
        this.description = in.readString();
        this.shopTypeNum = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.identity = in.readInt();
        this.mainphoto = in.readString();
        this.linkMan = in.readString();
        this.linkTel = in.readString();
        this.oldAndNew = in.readInt();
        this.createTime = in.readString();
        this.secondIdentity = in.readInt();
        this.isShowNavigation = in.readByte() != 0;
        this.attachList = in.createTypedArrayList(AttachInfo.CREATOR);
        // These second reads replace the coordinates read earlier, so the fields end up holding
        // the strings written last.
        this.longitude = in.readString();
        this.latitude = in.readString();
    }
}
