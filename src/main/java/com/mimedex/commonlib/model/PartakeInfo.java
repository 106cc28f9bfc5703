/*
 * Extends an order with the one-yuan purchase participation fields, such as the lucky number,
 * winner flag and participant count. Its parcel starts with the full OrderInfo layout written by
 * the superclass and then appends these fields. The Parcel constructor reads them back in that
 * same order after super(in).
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *参与或中奖记录
 */

public class PartakeInfo extends OrderInfo implements Parcelable {
    public int infoYiyuangouId;
    public String yiyuanRecordNum;
    public String infoYiyuangouNum;
    public String createTime;
    public String luckyNumber;
    public int isWinner;
    public int passengersCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first because the constructor below calls super(in) before
        // reading these fields. Swapping the order would shift every value.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.infoYiyuangouId);
        dest.writeString(this.yiyuanRecordNum);
        dest.writeString(this.infoYiyuangouNum);
        dest.writeString(this.createTime);
        dest.writeString(this.luckyNumber);
        dest.writeInt(this.isWinner);
        dest.writeInt(this.passengersCount);
    }

    public PartakeInfo() {
    }

    protected PartakeInfo(Parcel in) {
        super(in);
        this.infoYiyuangouId = in.readInt();
        this.yiyuanRecordNum = in.readString();
        this.infoYiyuangouNum = in.readString();
        this.createTime = in.readString();
        this.luckyNumber = in.readString();
        this.isWinner = in.readInt();
        this.passengersCount = in.readInt();
    }

    /**
     * A separate CREATOR is needed so that unparcelling builds a PartakeInfo rather than going
     * through the inherited OrderInfo CREATOR.
     */
    public static final Creator<PartakeInfo> CREATOR = new Creator<PartakeInfo>() {
        @Override
        public PartakeInfo createFromParcel(Parcel source) {
            return new PartakeInfo(source);
        }

        @Override
        public PartakeInfo[] newArray(int size) {
            return new PartakeInfo[size];
        }
    };
}
