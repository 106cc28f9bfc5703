/*
 * Carries one local-listing record as public string fields and adapts it to
 * LocalServiceDetailModel, so detail screens read coordinates, phone, address, title and a detail
 * URL through the interface rather than the raw fields. The two coordinate getters turn the stored
 * text into doubles and fall back to the AppConstants defaults when parsing fails. The record
 * moves between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the same sixteen fields in the same order, and the platform calls CREATOR to rebuild the
 * record.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.commonlib.model.uimodel.LocalServiceDetailModel;
import com.mimedex.commonlib.util.AppConstants;
import com.mimedex.commonlib.util.FormatUtils;

public class YellowPagesInfo implements LocalServiceDetailModel {
    /**
     * yellowPageNum : 黄页编号
     * city : 城市编号
     * area : 区域编号
     * title : 发布人姓名
     * linkTel : 联系电话
     * description : 描述
     * longitude : 经度
     * latitude : 纬度
     * mainPhoto : 主图
     * backgroundPhoto : 背景图片
     * isPractical : 是否实名（0 否 1是）
     * sortNum : 排序数字（数字越大，排序越靠前）
     * address : 商家地址
     * content : 店铺简介
     * createTime : 创建时间
     * userNum : 用户编号
     */

    public String yellowPageNum;
    public String city;
    public String area;
    public String title;
    public String linkTel;
    public String description;
    public String longitude;
    public String latitude;
    public String mainPhoto;
    public String backgroundPhoto;
    public String isPractical;//是否实名（0 否 1是）
    public int sortNum;
    public String address;
    public String content;
    public String createTime;
    public String userNum;

    @Override
    public double getLatitude() {
        // The default is assigned before parsing, so a failed parse leaves it in place. A null
        // field makes Double.parseDouble throw NullPointerException, which is also caught, so
        // "31.25" yields 31.25 while null or "abc" yields DEFAULT_LATITUDE.
        double latitude = AppConstants.DEFAULT_LATITUDE;
        try {
            latitude = Double.parseDouble(this.latitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return latitude;
    }

    @Override
    public double getLongtitude() {
        // Same fallback as getLatitude, applied to the longitude text with DEFAULT_LONGITUDE as
        // the result when parsing throws.
        double longitude = AppConstants.DEFAULT_LONGITUDE;
        try {
            longitude = Double.parseDouble(this.longitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return longitude;
    }

    @Override
    public String getTelPhone() {
        return linkTel;
    }

    @Override
    public String getPageTitle() {
        // Fixed page title that does not depend on any field of the record.
        return "同城黄页";
    }


    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getDetailUrl() {
        // yellowPageNum is substituted for the %s in the path handed to FormatUtils.buildApiUrl,
        // so each listing gets its own path.
        return FormatUtils.buildApiUrl("app/external/yellowpage/%s",yellowPageNum);
    }

    @Override
    public boolean isShowNavigationBtn() {
        // Returns true for every listing, whatever its coordinate fields hold.
        return true;
    }

    /**
     * Leaves every String field null and sortNum 0; the coordinate getters above tolerate the null
     * text.
     */
    public YellowPagesInfo() {
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<YellowPagesInfo> CREATOR = new Parcelable.Creator<YellowPagesInfo>() {
        @Override
        public YellowPagesInfo createFromParcel(Parcel source) {return new YellowPagesInfo(source);}

        @Override
        public YellowPagesInfo[] newArray(int size) {return new YellowPagesInfo[size];}
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. sortNum goes as an int between isPractical and
        // address, and any added field must be written and read at the same position, or every
        // later field is read into the wrong slot.
        dest.writeString(this.yellowPageNum);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.title);
        dest.writeString(this.linkTel);
        dest.writeString(this.description);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.backgroundPhoto);
        dest.writeString(this.isPractical);
        dest.writeInt(this.sortNum);
        dest.writeString(this.address);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.userNum);
    }

    protected YellowPagesInfo(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote: one readString per String field and
        // readInt for sortNum.
        this.yellowPageNum = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.title = in.readString();
        this.linkTel = in.readString();
        this.description = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.mainPhoto = in.readString();
        this.backgroundPhoto = in.readString();
        this.isPractical = in.readString();
        this.sortNum = in.readInt();
        this.address = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.userNum = in.readString();
    }
}
