/*
 * Holds one item with its goods list and shop, and moves it across a Parcel. Nested data travels
 * in two ways: the goods as a typed list through GoodsInfo.CREATOR, and the shop as a Parcelable
 * object resolved with ShopListInfo's class loader. Write order and read order must match.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MiniatureInfo implements Parcelable {
    public int microAmoyId;  //微创业ID
    public String microAmoyNum;  //微创业编号
    public String title;  //标题
    public String shopNum;  //商家编号
    public String shopName;  //商家名称
    /**
     * Must stay a list of Parcelable GoodsInfo, because the parcel code writes and reads it as a
     * typed list.
     */
    public List<GoodsInfo> goodsMicroAmoyList;

    public ShopListInfo shopInfo;
    public String detailsInfo;  //详情
    public String createTime; //创建时间
    public int commentCount;
    public int browseCount;

    public MiniatureInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.microAmoyId);
        dest.writeString(this.microAmoyNum);
        dest.writeString(this.title);
        dest.writeString(this.shopNum);
        dest.writeString(this.shopName);
        dest.writeTypedList(this.goodsMicroAmoyList);
        // writeParcelable stores the object's class name before its content, which is why the read
        // side needs a class loader; flags are passed down to it.
        dest.writeParcelable(this.shopInfo, flags);
        dest.writeString(this.detailsInfo);
        dest.writeString(this.createTime);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.browseCount);
    }

    protected MiniatureInfo(Parcel in) {
        this.microAmoyId = in.readInt();
        this.microAmoyNum = in.readString();
        this.title = in.readString();
        this.shopNum = in.readString();
        this.shopName = in.readString();
        // Rebuilt with GoodsInfo.CREATOR, paired with writeTypedList in writeToParcel.
        this.goodsMicroAmoyList = in.createTypedArrayList(GoodsInfo.CREATOR);
        // The class loader lets the Parcel resolve the class name that writeParcelable stored.
        this.shopInfo = in.readParcelable(ShopListInfo.class.getClassLoader());
        this.detailsInfo = in.readString();
        this.createTime = in.readString();
        this.commentCount = in.readInt();
        this.browseCount = in.readInt();
    }

    public static final Creator<MiniatureInfo> CREATOR = new Creator<MiniatureInfo>() {
        @Override
        public MiniatureInfo createFromParcel(Parcel source) {
            return new MiniatureInfo(source);
        }

        @Override
        public MiniatureInfo[] newArray(int size) {
            return new MiniatureInfo[size];
        }
    };
}
