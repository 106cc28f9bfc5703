/*
 * Describes one recharge package with its number, amount, score, remark and creation time. It is
 * passed between components as a Parcelable whose fields are written and read in the same order.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class RechargeMealInfo implements Parcelable {
    public String rechargeMealNum;
    public BigDecimal amount;
    public BigDecimal score;
    public String remark;
    public String createTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rechargeMealNum);
        // BigDecimal is not Parcelable, so amount and score go through Java serialization, which
        // also carries a null. The reader casts them back.
        dest.writeSerializable(this.amount);
        dest.writeSerializable(this.score);
        dest.writeString(this.remark);
        dest.writeString(this.createTime);
    }

    public RechargeMealInfo() {
    }

    protected RechargeMealInfo(Parcel in) {
        this.rechargeMealNum = in.readString();
        // The cast matches what was written at this position; reading in any other order would
        // cast the wrong object.
        this.amount = (BigDecimal) in.readSerializable();
        this.score = (BigDecimal) in.readSerializable();
        this.remark = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<RechargeMealInfo> CREATOR = new Creator<RechargeMealInfo>() {
        @Override
        public RechargeMealInfo createFromParcel(Parcel source) {
            return new RechargeMealInfo(source);
        }

        @Override
        public RechargeMealInfo[] newArray(int size) {
            return new RechargeMealInfo[size];
        }
    };
}
