/*
 * Holds one logistics message and moves it across a Parcel. The Parcel constructor reads fields in
 * the order writeToParcel writes them. READ and UNREAD name the two values that status can hold.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsMsgInfo implements Parcelable {
    /**
     * Values for status; any other number matches neither constant.
     */
    public static final int READ = 1;
    public static final int UNREAD = 2;
    public int smsInfoId;//: 物流短信标识
    public String smsInfoNum;//: 短信编号
    public String title;//:标题
    public String mainPhoto;//:图片
    public String content;//:内容
    public String smsType;//:类型
    public String commonNum;//:公用编号
    public String orderExpressNum;//:物流编号
    public String sendUserNum;//:物流用户编号
    public String userNum;//:用户编号
    public int status;//:状态(1:已读，2：未读)
    public String createTime;//:创建时间

    public LogisticsMsgInfo() {
    }

    /**
     * Reads in writeToParcel's order: the int id, nine strings, the int status, then createTime.
     */
    protected LogisticsMsgInfo(Parcel in) {
        smsInfoId = in.readInt();
        smsInfoNum = in.readString();
        title = in.readString();
        mainPhoto = in.readString();
        content = in.readString();
        smsType = in.readString();
        commonNum = in.readString();
        orderExpressNum = in.readString();
        sendUserNum = in.readString();
        userNum = in.readString();
        status = in.readInt();
        createTime = in.readString();
    }

    /**
     * Lets Android rebuild messages and arrays of them from a Parcel.
     */
    public static final Creator<LogisticsMsgInfo> CREATOR = new Creator<LogisticsMsgInfo>() {
        @Override
        public LogisticsMsgInfo createFromParcel(Parcel in) {
            return new LogisticsMsgInfo(in);
        }

        @Override
        public LogisticsMsgInfo[] newArray(int size) {
            return new LogisticsMsgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are read back by position, so this order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(smsInfoId);
        dest.writeString(smsInfoNum);
        dest.writeString(title);
        dest.writeString(mainPhoto);
        dest.writeString(content);
        dest.writeString(smsType);
        dest.writeString(commonNum);
        dest.writeString(orderExpressNum);
        dest.writeString(sendUserNum);
        dest.writeString(userNum);
        dest.writeInt(status);
        dest.writeString(createTime);
    }
}
