/*
 * Goods record used both as product data and as a row in a list, where type marks it as a title,
 * goods or tail row. It implements Parcelable: the Parcel constructor and writeToParcel must walk
 * the fields in the same sequence. That sequence ends with the AttachInfo photo list and then the
 * nested ShopListInfo.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsInfo implements Parcelable{

    public String goodsId;
    public String goodsNum;
    public String shopNum;
    public String viteName;
    public String parentNum;
    public String goodsTypeNum;
    public String parentName;
    public String goodsTypeName;
    public String mainPhoto;
    public double marketPrice;
    public double salePrice;
    public int goodsStatus;
    public int isEssxsdh;
    public int isQtkt;
    public int isNew;
    public int isHome;
    public int monthSaleCount;
    public int saleCount;
    public int commentCount;
    public String unit;
    public String brandNum;
    public String productDetail;
    public String graphicDetail;
    public String createTime;
    public String userNum;
    public String goodsName;
    public String shopCartNum;
    public int shopCarCount;
    public String shopCarAttribute;
    public int isFlow;
    /**
     * Selection flag carried through the Parcel as one byte, like CouponInfo.isSelect.
     */
    public boolean isSelect;
    public ShopListInfo shopInfo;
    public List<AttachInfo> photoList;
    /**
     * The initialiser runs in both constructors, so new objects start as GOODS; the Parcel
     * constructor then overwrites type with the written value, keeping a title or tail row's kind
     * across the round trip.
     */
    public int type=GOODS;//1,标题条目 2,商品条目 3水平结束脚
    public static final int TIEM_TITLE=1;
    public static final int GOODS=2;
    public static final int TAIL=3;
    /**
     * SOLD_OUT shares the value 2 with GOODS but belongs to a status check, not to type; comparing
     * it with type would match every ordinary goods row.
     */
    public static final int SOLD_OUT=2;//售罄

    /**
     * Fields other than type keep Java defaults until set.
     */
    public GoodsInfo() {
    }

    /**
     * Reads must follow writeToParcel one for one: for example, the reads of marketPrice and
     * salePrice must meet two writeDouble calls at the same position, or every later value is
     * misread.
     */
    protected GoodsInfo(Parcel in) {
        this.goodsId = in.readString();
        this.goodsNum = in.readString();
        this.shopNum = in.readString();
        this.viteName = in.readString();
        this.parentNum = in.readString();
        this.goodsTypeNum = in.readString();
        this.parentName = in.readString();
        this.goodsTypeName = in.readString();
        this.mainPhoto = in.readString();
        this.marketPrice = in.readDouble();
        this.salePrice = in.readDouble();
        this.goodsStatus = in.readInt();
        this.isEssxsdh = in.readInt();
        this.isQtkt = in.readInt();
        this.isNew = in.readInt();
        this.isHome = in.readInt();
        this.monthSaleCount = in.readInt();
        this.saleCount = in.readInt();
        this.commentCount = in.readInt();
        this.unit = in.readString();
        this.brandNum = in.readString();
        this.productDetail = in.readString();
        this.graphicDetail = in.readString();
        this.createTime = in.readString();
        this.userNum = in.readString();
        this.goodsName = in.readString();
        this.shopCartNum = in.readString();
        this.shopCarCount = in.readInt();
        this.shopCarAttribute = in.readString();
        this.isFlow = in.readInt();
        // Any nonzero byte becomes true, matching the 1 or 0 written below.
        this.isSelect = in.readByte() != 0;
        this.type = in.readInt();
        // Read before shopInfo because photoList is written before it. A null list comes back as
        // null through the -1 count written by writeTypedList.
        this.photoList = in.createTypedArrayList(AttachInfo.CREATOR);
        // Needs ShopListInfo's class loader to rebuild the nested object written by
        // writeParcelable.
        this.shopInfo = in.readParcelable(ShopListInfo.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR; it calls the protected Parcel constructor.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence mirrors GoodsInfo(Parcel) exactly; adding a field means adding it at
        // the same position in both places.
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsNum);
        dest.writeString(this.shopNum);
        dest.writeString(this.viteName);
        dest.writeString(this.parentNum);
        dest.writeString(this.goodsTypeNum);
        dest.writeString(this.parentName);
        dest.writeString(this.goodsTypeName);
        dest.writeString(this.mainPhoto);
        dest.writeDouble(this.marketPrice);
        dest.writeDouble(this.salePrice);
        dest.writeInt(this.goodsStatus);
        dest.writeInt(this.isEssxsdh);
        dest.writeInt(this.isQtkt);
        dest.writeInt(this.isNew);
        dest.writeInt(this.isHome);
        dest.writeInt(this.monthSaleCount);
        dest.writeInt(this.saleCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.unit);
        dest.writeString(this.brandNum);
        dest.writeString(this.productDetail);
        dest.writeString(this.graphicDetail);
        dest.writeString(this.createTime);
        dest.writeString(this.userNum);
        dest.writeString(this.goodsName);
        dest.writeString(this.shopCartNum);
        dest.writeInt(this.shopCarCount);
        dest.writeString(this.shopCarAttribute);
        dest.writeInt(this.isFlow);
        // Written as byte 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        // AttachInfo must be Parcelable for writeTypedList; a null list is written as count -1.
        dest.writeTypedList(this.photoList);
        // ShopListInfo must be Parcelable; writeParcelable also records its class so the read side
        // can recreate it.
        dest.writeParcelable(this.shopInfo, flags);
    }
}
