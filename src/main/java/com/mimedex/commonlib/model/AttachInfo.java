package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attached photo of a post, listing or comment: filePath is the stored name that
 * ImageFileUtility.getUserImageUrl turns into a URL.
 */
public class AttachInfo implements Parcelable {
    public String filePath;

    public AttachInfo() {
    }

    protected AttachInfo(Parcel in) {
        this.filePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
    }

    public static final Parcelable.Creator<AttachInfo> CREATOR = new Parcelable.Creator<AttachInfo>() {
        @Override
        public AttachInfo createFromParcel(Parcel source) {
            return new AttachInfo(source);
        }

        @Override
        public AttachInfo[] newArray(int size) {
            return new AttachInfo[size];
        }
    };
}
