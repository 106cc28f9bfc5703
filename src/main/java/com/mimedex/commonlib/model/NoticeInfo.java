/*
 * Holds one system notice and moves it across a Parcel: writeToParcel emits an int id and then six
 * strings, and the Parcel constructor reads them back in that order.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeInfo implements Parcelable {
    public int noticeInfoId;//:系统公告Id
    public String noticeInfoNum;//:系统公告编号
    public String title;//:标题
    public String content;//:内容
    public String receiveType;//:接收类型
    /**
     * Kept as text here, unlike the integer status in LogisticsMsgInfo.
     */
    public String status;//:状态
    public String createTime;//:创建时间

    public NoticeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.noticeInfoId);
        dest.writeString(this.noticeInfoNum);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.receiveType);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
    }

    /**
     * Reads go by position, so any change to the field order in writeToParcel must be repeated
     * here.
     */
    protected NoticeInfo(Parcel in) {
        this.noticeInfoId = in.readInt();
        this.noticeInfoNum = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.receiveType = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android's hook for rebuilding notices and arrays of them from a Parcel.
     */
    public static final Creator<NoticeInfo> CREATOR = new Creator<NoticeInfo>() {
        @Override
        public NoticeInfo createFromParcel(Parcel source) {
            return new NoticeInfo(source);
        }

        @Override
        public NoticeInfo[] newArray(int size) {
            return new NoticeInfo[size];
        }
    };
}
