/*
 * Holds one user address, with contact details, region, coordinates and a default flag, and makes
 * it Parcelable. writeToParcel and the protected constructor handle the twelve fields in the same
 * order, and CREATOR links that constructor to the Parcel machinery.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAddressInfo implements Parcelable {
    public String userAddressNum;
    public String userNum;
    public String linkMan;
    public String linkTel;
    public String province;
    public String city;
    public String areas;
    /**
     * Kept as an int flag and parcelled with writeInt, not as a boolean byte.
     */
    public int isDeafult;
    public String createTime;
    public String address;
    public String longitude;
    public String latitude;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field except isDeafult is a string. The int sits eighth, so the reader must call
     * readInt at exactly that position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userAddressNum);
        dest.writeString(this.userNum);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkTel);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.areas);
        dest.writeInt(this.isDeafult);
        dest.writeString(this.createTime);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    public UserAddressInfo() {
    }

    /**
     * Reads back in the writer's order, so a new field must be added at the same spot on both
     * sides.
     */
    protected UserAddressInfo(Parcel in) {
        this.userAddressNum = in.readString();
        this.userNum = in.readString();
        this.linkMan = in.readString();
        this.linkTel = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.areas = in.readString();
        this.isDeafult = in.readInt();
        this.createTime = in.readString();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    public static final Creator<UserAddressInfo> CREATOR = new Creator<UserAddressInfo>() {
        @Override
        public UserAddressInfo createFromParcel(Parcel source) {
            return new UserAddressInfo(source);
        }

        @Override
        public UserAddressInfo[] newArray(int size) {
            return new UserAddressInfo[size];
        }
    };
}
