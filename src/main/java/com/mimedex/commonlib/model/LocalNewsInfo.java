/*
 * Holds one local news item and serves it to detail screens through LocalServiceDetailModel. Only
 * the coordinates, title and detail URL depend on the item; phone and address are always empty and
 * navigation is always off. Gson fills photoLists from the JSON key attachList. writeToParcel and
 * the Parcel constructor move every field in one fixed order and must change together.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mimedex.commonlib.model.uimodel.LocalServiceDetailModel;
import com.mimedex.commonlib.util.AppConstants;
import com.mimedex.commonlib.util.FormatUtils;

import java.util.List;

/**
 * 同城新闻实体
 */

public class LocalNewsInfo implements Parcelable, LocalServiceDetailModel {

    public String localNewId;//	 :新闻标识
    public String localNewNum;//    :新闻编号
    public String city;//	 :所属城市
    public String area;//	 :所属区域
    public String title;//    :新闻标题
    public String shopTypeNum;//    :频道
    public String source;//    :新闻来源
    public String content;//    :新闻内容
    public String pubTime;//    :发布时间
    public int commentCount;//    :评论数量
    public int browseCount;//    :浏览数量
    public int isRecommend;//    :是否推荐首页
    public int isTop;//    :是否置顶
    public String createTime;//    :创建时间

    /**
     * Gson maps the JSON key attachList onto this field, so renaming the field does not change
     * which key is parsed.
     */
    @SerializedName("attachList")
    public List<AttachInfo> photoLists;

    /**
     * Stored as text and parsed again by each coordinate getter call.
     */
    public String longitude;//经度
    public String latitude;//纬度

    public LocalNewsInfo() {
    }

    /**
     * Default latitude unless parsing succeeds: null throws NullPointerException and "abc" throws
     * NumberFormatException, both leaving AppConstants.DEFAULT_LATITUDE; "23.1" gives 23.1.
     */
    @Override
    public double getLatitude() {
        double lat = AppConstants.DEFAULT_LATITUDE;
        try {
            lat = Double.parseDouble(latitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return lat;
    }

    /**
     * Same fallback as getLatitude, with the longitude field and AppConstants.DEFAULT_LONGITUDE.
     */
    @Override
    public double getLongtitude() {
        double lng = AppConstants.DEFAULT_LONGITUDE;
        try {
            lng = Double.parseDouble(longitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return lng;
    }

    /**
     * News items carry no phone here; an empty string, not null, is returned.
     */
    @Override
    public String getTelPhone() {
        return "";
    }

    @Override
    public String getPageTitle() {
        return "新闻详情";
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public String getDetailUrl() {
        // Hands the news number and this path pattern to FormatUtils.buildApiUrl and returns its
        // result.
        return FormatUtils.buildApiUrl("app/external/localNew/%s", localNewNum);
    }

    @Override
    public boolean isShowNavigationBtn() {
        // Always false for news, whatever the coordinates hold.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order of the Parcel constructor below; keep both sequences
     * aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localNewId);
        dest.writeString(localNewNum);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(title);
        dest.writeString(shopTypeNum);
        dest.writeString(source);
        dest.writeString(content);
        dest.writeString(pubTime);
        dest.writeInt(commentCount);
        dest.writeInt(browseCount);
        dest.writeInt(isRecommend);
        dest.writeInt(isTop);
        dest.writeString(createTime);
        // Typed list of AttachInfo, read back with AttachInfo.CREATOR.
        dest.writeTypedList(photoLists);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    /**
     * Mirrors writeToParcel field by field; a mismatch assigns every later value to the wrong
     * field.
     */
    protected LocalNewsInfo(Parcel in) {
        localNewId = in.readString();
        localNewNum = in.readString();
        city = in.readString();
        area = in.readString();
        title = in.readString();
        shopTypeNum = in.readString();
        source = in.readString();
        content = in.readString();
        pubTime = in.readString();
        commentCount = in.readInt();
        browseCount = in.readInt();
        isRecommend = in.readInt();
        isTop = in.readInt();
        createTime = in.readString();
        photoLists = in.createTypedArrayList(AttachInfo.CREATOR);
        longitude = in.readString();
        latitude = in.readString();
    }

    /**
     * Parcelable entry point used to rebuild news items and arrays of them from a Parcel.
     */
    public static final Creator<LocalNewsInfo> CREATOR = new Creator<LocalNewsInfo>() {
        @Override
        public LocalNewsInfo createFromParcel(Parcel in) {
            return new LocalNewsInfo(in);
        }

        @Override
        public LocalNewsInfo[] newArray(int size) {
            return new LocalNewsInfo[size];
        }
    };
}
