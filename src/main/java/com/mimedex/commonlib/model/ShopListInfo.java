/*
 * Carries one shop's listing data as public fields and makes it Parcelable: identity, counts,
 * location, contact and licence fields, its goods list and an optional coupon. writeToParcel and
 * the protected Parcel constructor walk the fields in the same order with matching types. CREATOR
 * is how the Parcel machinery reaches that constructor. Nested GoodsInfo and CouponInfo objects
 * are parcelled through their own Parcelable support.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopListInfo implements Parcelable {

    public static final int HOME_HOT = 1;
    public static final int HOME_RECOMMEND = 1;

    public String shopNum;
    public String shopName;
    public String parentNum;
    public String shopTypeNum;
    public int collectionCount;
    public int shopStatus;
    public String mainPhoto;
    public String backgroudImg;
    /**
     * Flag-like fields such as isRecommend, isHot, isMail, isCoupon and isFlow are plain ints and
     * travel in the Parcel with writeInt.
     */
    public int isRecommend;
    public int isHot;
    public int saleCount;
    public int goodsTotalCount;
    public int commentCount;
    public int isMail;
    public int isCoupon;
    public String province;
    public String city;
    public String areas;
    public String address;
    public String longitude;
    public String latitude;
    public String createTime;
    public String userNum;
    public String linkMan;
    /**
     * Money and distance values here are doubles parcelled with writeDouble, unlike the BigDecimal
     * prices in SecondHandInfo.
     */
    public double goodsTotalPrice;
    public String linkTel;
    public List<GoodsInfo> goodsInfoList;
    public double distance;
    public int isFlow;
    public CouponInfo coupon;
    public String licensePhoto;
    public double freight;
    public String huanxinNum;
    public String description;
    public String licenseStart;
    public String licenseEnd;
    public String licenseZzh;
    public String licenseSzd;
    public String licenseName;

    /**
     * Leaves every field at its Java default; callers fill the public fields directly.
     */
    public ShopListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the whole format: the Parcel stores no field names, so the reader
     * gets each value purely by its position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopNum);
        dest.writeString(this.shopName);
        dest.writeString(this.parentNum);
        dest.writeString(this.shopTypeNum);
        dest.writeInt(this.collectionCount);
        dest.writeInt(this.shopStatus);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.backgroudImg);
        dest.writeInt(this.isRecommend);
        dest.writeInt(this.isHot);
        dest.writeInt(this.saleCount);
        dest.writeInt(this.goodsTotalCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isMail);
        dest.writeInt(this.isCoupon);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.areas);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.createTime);
        dest.writeString(this.userNum);
        dest.writeString(this.linkMan);
        dest.writeDouble(this.goodsTotalPrice);
        dest.writeString(this.linkTel);
        // Stores the element count and then each GoodsInfo through its own writeToParcel; a null
        // list is stored as a marker that reads back as null.
        dest.writeTypedList(this.goodsInfoList);
        dest.writeDouble(this.distance);
        dest.writeInt(this.isFlow);
        // writeParcelable also records the coupon's class name and passes flags on; a null coupon
        // reads back as null.
        dest.writeParcelable(this.coupon, flags);
        dest.writeString(this.licensePhoto);
        dest.writeDouble(this.freight);
        dest.writeString(this.huanxinNum);
        dest.writeString(this.description);
        dest.writeString(this.licenseStart);
        dest.writeString(this.licenseEnd);
        dest.writeString(this.licenseZzh);
        dest.writeString(this.licenseSzd);
        dest.writeString(this.licenseName);
    }

    /**
     * Mirrors writeToParcel step by step, so a new field must be added at the same position in
     * both methods.
     */
    protected ShopListInfo(Parcel in) {
        this.shopNum = in.readString();
        this.shopName = in.readString();
        this.parentNum = in.readString();
        this.shopTypeNum = in.readString();
        this.collectionCount = in.readInt();
        this.shopStatus = in.readInt();
        this.mainPhoto = in.readString();
        this.backgroudImg = in.readString();
        this.isRecommend = in.readInt();
        this.isHot = in.readInt();
        this.saleCount = in.readInt();
        this.goodsTotalCount = in.readInt();
        this.commentCount = in.readInt();
        this.isMail = in.readInt();
        this.isCoupon = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.areas = in.readString();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.createTime = in.readString();
        this.userNum = in.readString();
        this.linkMan = in.readString();
        this.goodsTotalPrice = in.readDouble();
        this.linkTel = in.readString();
        // GoodsInfo.CREATOR rebuilds each element, so it must match the type that writeTypedList
        // wrote.
        this.goodsInfoList = in.createTypedArrayList(GoodsInfo.CREATOR);
        this.distance = in.readDouble();
        this.isFlow = in.readInt();
        // The CouponInfo class loader is needed to resolve the class name that writeParcelable
        // stored.
        this.coupon = in.readParcelable(CouponInfo.class.getClassLoader());
        this.licensePhoto = in.readString();
        this.freight = in.readDouble();
        this.huanxinNum = in.readString();
        this.description = in.readString();
        this.licenseStart = in.readString();
        this.licenseEnd = in.readString();
        this.licenseZzh = in.readString();
        this.licenseSzd = in.readString();
        this.licenseName = in.readString();
    }

    /**
     * The Parcelable factory: createFromParcel delegates to the protected constructor, and
     * newArray returns a typed array of the requested size.
     */
    public static final Creator<ShopListInfo> CREATOR = new Creator<ShopListInfo>() {
        @Override
        public ShopListInfo createFromParcel(Parcel source) {
            return new ShopListInfo(source);
        }

        @Override
        public ShopListInfo[] newArray(int size) {
            return new ShopListInfo[size];
        }
    };
}
