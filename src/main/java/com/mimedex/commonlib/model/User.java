package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user as the server answers it on login and user queries (field names are the JSON names).
 * Kept by App and LoginUserCache, stored by UserDao (one row per userNum) and parcelled inside
 * the models that carry their author.
 */
public class User implements Parcelable {
    public String userNum;
    /**
     * The login phone number.
     */
    public String loginName;
    /**
     * Login and pay passwords as the server keeps them (encrypted); an empty payPassword means no
     * pay password is set yet.
     */
    public String loginPass;
    public String payPassword;
    public String nickName;
    /**
     * Stored image name; ImageFileUtility.getUserImageUrl makes the URL.
     */
    public String userPhoto;
    /**
     * 1 male, 2 female, anything else not given.
     */
    public int userSex;
    public String shopNum;
    /**
     * Shop apps only: 1 once the shop passed its review.
     */
    public int auditShopStatus;
    /**
     * Couriers: 1 on duty, 2 off duty (SetActivity).
     */
    public int workStatus;

    public User() {
    }

    public String getLoginName() {
        return loginName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in this order by User(Parcel).
        dest.writeString(this.userNum);
        dest.writeString(this.loginName);
        dest.writeString(this.loginPass);
        dest.writeString(this.payPassword);
        dest.writeString(this.nickName);
        dest.writeString(this.userPhoto);
        dest.writeInt(this.userSex);
        dest.writeString(this.shopNum);
        dest.writeInt(this.auditShopStatus);
        dest.writeInt(this.workStatus);
    }

    protected User(Parcel in) {
        this.userNum = in.readString();
        this.loginName = in.readString();
        this.loginPass = in.readString();
        this.payPassword = in.readString();
        this.nickName = in.readString();
        this.userPhoto = in.readString();
        this.userSex = in.readInt();
        this.shopNum = in.readString();
        this.auditShopStatus = in.readInt();
        this.workStatus = in.readInt();
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
