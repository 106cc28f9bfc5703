/*
 * Carries one bet record placed on a one-yuan purchase item, with its lucky number, participant
 * count and winning state, together with the related purchase item. It moves between components as
 * a Parcelable. writeToParcel and the Parcel constructor must list fields in the same order, and
 * CREATOR calls that constructor.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一元购给别人投注记录
 */
public class PartRecordInfo implements Parcelable {
    public String yiyuanRecordNum;
    public String infoYiyuangouNum;
    public String userNum;
    public String createTime;
    public int passengersCount;
    public String luckyNumber;
    public String orderNum;
    /**
     * 0:未开奖 1：中奖 2：未中奖
     */
    public int isWinner;
    public User user;
    /**
     * 获奖者
     */
    public String winningNum;
    /**
     * The nested purchase item is written as a parcelable, so PurchaseInfo's own parcel layout is
     * embedded inside this one.
     */
    public PurchaseInfo infoYiyuangou ;
    public PurchaseRecordInfo infoYiyuanRecord;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yiyuanRecordNum);
        dest.writeString(this.infoYiyuangouNum);
        dest.writeString(this.userNum);
        dest.writeString(this.createTime);
        dest.writeInt(this.passengersCount);
        dest.writeString(this.luckyNumber);
        dest.writeString(this.orderNum);
        dest.writeInt(this.isWinner);
        dest.writeParcelable(this.infoYiyuangou, flags);
    }

    public PartRecordInfo() {
    }

    /**
     * Reads in the same sequence writeToParcel writes. The nested item is rebuilt with
     * PurchaseInfo's class loader and is null if null was written.
     */
    protected PartRecordInfo(Parcel in) {
        this.yiyuanRecordNum = in.readString();
        this.infoYiyuangouNum = in.readString();
        this.userNum = in.readString();
        this.createTime = in.readString();
        this.passengersCount = in.readInt();
        this.luckyNumber = in.readString();
        this.orderNum = in.readString();
        this.isWinner = in.readInt();
        this.infoYiyuangou = in.readParcelable(PurchaseInfo.class.getClassLoader());
    }

    public static final Creator<PartRecordInfo> CREATOR = new Creator<PartRecordInfo>() {
        @Override
        public PartRecordInfo createFromParcel(Parcel source) {
            return new PartRecordInfo(source);
        }

        @Override
        public PartRecordInfo[] newArray(int size) {
            return new PartRecordInfo[size];
        }
    };
}
