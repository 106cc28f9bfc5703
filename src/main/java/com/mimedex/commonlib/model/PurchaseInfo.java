/*
 * Describes one item of the one-yuan purchase list: its issue, photos and titles, counts, lottery
 * timing and result, and the user. A list can mark each item as normal or count-down through
 * itemType. The static pairs HAS_THE_LOTTERY/NO_THE_LOTTERY and PART_RECORD/WIN_RECORD provide
 * flag values for lottery state and record kind. Parcelling follows a fixed field order shared by
 * writeToParcel and the Parcel constructor.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *一元购列表
 */
public class PurchaseInfo implements Parcelable {
    public int infoYiyuangouId;
    public String infoYiyuangouNum;
    /**
     * 1:新品发售  2：百清大贬  3：天货断码秒杀
     */
    public int winType;
    public String mainPhoto;
    public String title;
    public String viceTitle;
    /**
     * 投注人数
     */
    public int totalCount;
    /**
     * 剩余份数
     */
    public int surplusCount;
    public String graphicDetails;
    public String createTime;
    public String userNum;
    public String qihao;
    public String city;
    public String area;
    public int isBuy;
    public String winningNum;
    public String lotteryMinutes;
    public String lotteryTime;
    public int isLottery;
    public String lastTime;
    public String pubTime;
    public User user;

    /**
     * 普通Item
     */
    public static final int TYPE_NORMAL = 1;
    /**
     * 倒计时Item
     */
    public static final int TYPE_COUNT_DOWM = 2;
    /**
     * Row layout kind for a list, TYPE_NORMAL by default. It is not part of the parcel, so an
     * unparcelled copy reverts to TYPE_NORMAL.
     */
    public int itemType = TYPE_NORMAL;

    /**
     * 有开奖结果的标记
     */
    public static final int HAS_THE_LOTTERY = 1;
    /**
     * 未开奖的标记
     */
    public static final int NO_THE_LOTTERY = 2;

    /**
     * 参与一元购记录
     */
    public static final int PART_RECORD = 1;
    /**
     * 中奖记录
     */
    public static final int WIN_RECORD = 2;
    /**
     * This field is not parcelled either, so a rebuilt copy starts with the count-down not
     * started.
     */
    public boolean isStartCountDown = false;//本地使用的字段

    public PurchaseInfo() {
    }

    /**
     * The field order must stay identical to writeToParcel, which is declared further down but
     * writes the same sequence. The counts are ints, while the timing values are strings.
     */
    protected PurchaseInfo(Parcel in) {
        this.infoYiyuangouId = in.readInt();
        this.infoYiyuangouNum = in.readString();
        this.winType = in.readInt();
        this.mainPhoto = in.readString();
        this.title = in.readString();
        this.viceTitle = in.readString();
        this.totalCount = in.readInt();
        this.surplusCount = in.readInt();
        this.graphicDetails = in.readString();
        this.createTime = in.readString();
        this.userNum = in.readString();
        this.qihao = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.isBuy = in.readInt();
        this.winningNum = in.readString();
        this.lotteryMinutes = in.readString();
        this.lotteryTime = in.readString();
        this.isLottery = in.readInt();
        this.lastTime = in.readString();
        this.pubTime = in.readString();
        // The user is rebuilt with User's class loader and is null if none was written.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<PurchaseInfo> CREATOR = new Creator<PurchaseInfo>() {
        @Override
        public PurchaseInfo createFromParcel(Parcel source) {
            return new PurchaseInfo(source);
        }

        @Override
        public PurchaseInfo[] newArray(int size) {
            return new PurchaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.infoYiyuangouId);
        dest.writeString(this.infoYiyuangouNum);
        dest.writeInt(this.winType);
        dest.writeString(this.mainPhoto);
        dest.writeString(this.title);
        dest.writeString(this.viceTitle);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.surplusCount);
        dest.writeString(this.graphicDetails);
        dest.writeString(this.createTime);
        dest.writeString(this.userNum);
        dest.writeString(this.qihao);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeInt(this.isBuy);
        dest.writeString(this.winningNum);
        dest.writeString(this.lotteryMinutes);
        dest.writeString(this.lotteryTime);
        dest.writeInt(this.isLottery);
        dest.writeString(this.lastTime);
        dest.writeString(this.pubTime);
        dest.writeParcelable(this.user, flags);
    }
}
