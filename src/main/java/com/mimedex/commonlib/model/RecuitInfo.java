/*
 * Supplies one recruitment posting to a local-service detail page through LocalServiceDetailModel.
 * It provides parsed coordinates, a fixed page title, no navigation button and a detail URL built
 * from the posting number. It also passes through a parcel, with the attachments written last as a
 * typed list.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.commonlib.model.uimodel.LocalServiceDetailModel;
import com.mimedex.commonlib.util.AppConstants;
import com.mimedex.commonlib.util.FormatUtils;

import java.util.List;

public class RecuitInfo implements LocalServiceDetailModel {
    public String recruitInfoNum;
    public String title;
    public String linkTel;
    public String unitName;
    public String address;
    public String mainPhoto;
    /**
     * Attachments are parcelled with AttachInfo.CREATOR, and a null list comes back as null.
     */
    public List<AttachInfo> attachList;
    public String content;
    public String shopTypeNum;
    public String longitude;
    public String latitude;

    @Override
    public double getLatitude() {
        try {
            // Parses the stored string on each call. If it is not a number, for example "abc", the
            // default latitude is returned instead.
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
        return "招聘详情";
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public boolean isShowNavigationBtn() {
        // No navigation button is shown on this page, while RecommendInfo shows one.
        return false;
    }

    @Override
    public String getDetailUrl() {
        // Only the posting number fills the single %s slot of the path.
        return FormatUtils.buildApiUrl("app/external/inforecruit/%s", recruitInfoNum);
    }

    public RecuitInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude is written before latitude, and the attachment list goes last. The constructor
        // below reads in this exact order, so any change must be made in both places.
        dest.writeString(this.recruitInfoNum);
        dest.writeString(this.title);
        dest.writeString(this.linkTel);
        dest.writeString(this.unitName);
        dest.writeString(this.address);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.content);
        dest.writeString(this.shopTypeNum);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeTypedList(this.attachList);
    }

    protected RecuitInfo(Parcel in) {
        this.recruitInfoNum = in.readString();
        this.title = in.readString();
        this.linkTel = in.readString();
        this.unitName = in.readString();
        this.address = in.readString();
        this.mainPhoto = in.readString();
        this.content = in.readString();
        this.shopTypeNum = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.attachList = in.createTypedArrayList(AttachInfo.CREATOR);
    }

    public static final Parcelable.Creator<RecuitInfo> CREATOR = new Parcelable.Creator<RecuitInfo>() {
        @Override
        public RecuitInfo createFromParcel(Parcel source) {
            return new RecuitInfo(source);
        }

        @Override
        public RecuitInfo[] newArray(int size) {
            return new RecuitInfo[size];
        }
    };
}
