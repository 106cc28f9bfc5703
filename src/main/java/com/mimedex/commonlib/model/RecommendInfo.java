/*
 * Supplies one recommended place, such as food, entertainment or a hotel, to a local-service
 * detail page through LocalServiceDetailModel. Coordinates arrive as strings and are parsed on
 * demand with a default fallback. The page title is chosen from recommendType, and the detail URL
 * is built from the record number and type. The fields also travel through a parcel in a fixed
 * order.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.commonlib.model.uimodel.LocalServiceDetailModel;
import com.mimedex.commonlib.util.AppConstants;
import com.mimedex.commonlib.util.FormatUtils;

/**
 * 推荐地步item
 */
public class RecommendInfo implements LocalServiceDetailModel {
    public String infoRecommendNum;
    public String recommendType;
    public String linkTel;
    public String title;
    public String mainPhoto;
    public String address;
    public String latitude;
    public String longitude;

    /**
     * These are the values of recommendType, and getPageTitle picks its title by matching against
     * them.
     */
    public static final String RECOMMENDTYPE_FOOD = "1";
    public static final String RECOMMENDTYPE_RECREATION = "2";
    public static final String RECOMMENDTYPE_GROGSHOP = "3";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infoRecommendNum);
        dest.writeString(this.recommendType);
        dest.writeString(this.linkTel);
        dest.writeString(this.title);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    public RecommendInfo() {
    }

    protected RecommendInfo(Parcel in) {
        this.infoRecommendNum = in.readString();
        this.recommendType = in.readString();
        this.linkTel = in.readString();
        this.title = in.readString();
        this.mainPhoto = in.readString();
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    public static final Parcelable.Creator<RecommendInfo> CREATOR = new Parcelable.Creator<RecommendInfo>() {
        @Override
        public RecommendInfo createFromParcel(Parcel source) {
            return new RecommendInfo(source);
        }

        @Override
        public RecommendInfo[] newArray(int size) {
            return new RecommendInfo[size];
        }
    };

    @Override
    public double getLatitude() {
        try {
            // A numeric string such as "31.23" parses to 31.23. Text that does not parse, for
            // example "abc", throws NumberFormatException, and the default latitude is returned
            // instead.
            return Double.parseDouble(latitude);
        } catch (NumberFormatException e) {
            //解析失败时使用默认纬度
            return AppConstants.DEFAULT_LATITUDE;
        }
    }

    @Override
    public double getLongtitude() {
        try {
            return Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            //解析失败时使用默认经度
            return AppConstants.DEFAULT_LONGITUDE;
        }
    }

    @Override
    public String getTelPhone() {
        return linkTel;
    }

    @Override
    public String getPageTitle() {
        String title = "";
        // recommendType must be non-null here, because a switch on a null String throws
        // NullPointerException. A value matching none of the three cases leaves title at its
        // initial value.
        switch (recommendType) {
            case RECOMMENDTYPE_FOOD:
                title = "美食推荐";
                break;
            case RECOMMENDTYPE_GROGSHOP:
                title = "同城酒店";
                break;
            case RECOMMENDTYPE_RECREATION:
                title = "同城娱乐";
                break;
        }
        return title;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public boolean isShowNavigationBtn() {
        // The navigation button is always offered here, whereas RecuitInfo turns it off.
        return true;
    }

    @Override
    public String getDetailUrl() {
        // Passes the path pattern with infoRecommendNum and recommendType as its two arguments, in
        // the order of the two %s slots.
        return FormatUtils.buildApiUrl("app/external/inforecommend/%s/%s", infoRecommendNum, recommendType);
    }
}
