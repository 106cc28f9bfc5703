/*
 * Coupon record that can travel inside an Android Parcel. writeToParcel writes the fields in a
 * fixed sequence, and the protected Parcel constructor reads them back in that same sequence.
 * CREATOR is the hook the platform calls to rebuild instances from a Parcel. isSelect holds
 * on-screen selection state and is carried as a single byte.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponInfo implements Parcelable {
    public int userCouponId;

    public String couponNum;
    public String userNum;
    public String shopNum;
    public String couponName;
    public int couponType;
    public String shopName;
    public double fullMoney;
    public double lessMoney;
    public String mainPhoto;
    public int status;
    public String city;
    public String createTime;
    public String endTime;
    public String startTime;
    public String userCouponNum;
    public boolean isSelect;//APP优惠券选择状态

    /**
     * Parcelable requires a public static field named exactly CREATOR; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must line up with the read at the same position in CouponInfo(Parcel). A
        // field added to only one side shifts every later read onto the wrong value.
        dest.writeInt(this.userCouponId);
        dest.writeString(this.couponNum);
        dest.writeString(this.userNum);
        dest.writeString(this.shopNum);
        dest.writeString(this.couponName);
        dest.writeInt(this.couponType);
        dest.writeString(this.shopName);
        dest.writeDouble(this.fullMoney);
        dest.writeDouble(this.lessMoney);
        dest.writeString(this.mainPhoto);
        dest.writeInt(this.status);
        dest.writeString(this.city);
        dest.writeString(this.createTime);
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
        dest.writeString(this.userCouponNum);
        // Parcel has no plain boolean write here, so true goes out as byte 1 and false as byte 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Used when building a coupon outside a Parcel; every field keeps its Java default until set.
     */
    public CouponInfo() {
    }

    protected CouponInfo(Parcel in) {
        this.userCouponId = in.readInt();
        this.couponNum = in.readString();
        this.userNum = in.readString();
        this.shopNum = in.readString();
        this.couponName = in.readString();
        this.couponType = in.readInt();
        this.shopName = in.readString();
        this.fullMoney = in.readDouble();
        this.lessMoney = in.readDouble();
        this.mainPhoto = in.readString();
        this.status = in.readInt();
        this.city = in.readString();
        this.createTime = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readString();
        this.userCouponNum = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written above.
        this.isSelect = in.readByte() != 0;
    }
}
