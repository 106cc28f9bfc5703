/*
 * Holds a shop's profile and business-license details as mutable properties and moves them between
 * Android components through Parcelable. writeToParcel and the protected Parcel constructor work
 * as a pair. The constructor must read every field in exactly the order writeToParcel wrote it,
 * and that order is not the declaration order. The static CREATOR is the entry point Android uses
 * to rebuild an instance, and it simply delegates to that constructor.
 */
package com.mimedex.commonlib.model.params;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopInfoParams  implements Parcelable {
    private String userNum ;
    private String shopName;
    private String shopTypeNum;
    private String shopNun;
    private String city;
    private String address;
    private String description;
    private String linkMan;
    private String linkTel;
    private String longitude;
    private String latitude;
    private boolean isSelect;
    private boolean isSelectTakePic;
    private String picPathBg;
    private String picPathLogo;
    private int picType;
    private int picTypeBg;

    public String getLicensephoto() {
        return licensephoto;
    }

    public void setLicensephoto(String licensephoto) {
        this.licensephoto = licensephoto;
    }

    private String licensephoto; //：                 营业执照
    private String huanxinNum; //：     环信编号
    private String licenseStart;//：               营业执照有效期开始时间
    private String licenseEnd; //：                 营业执照有效期结束时间
    private String licenseZzh; //：                 营业执照注册号或统一社会信用代码
    private String licenseSzd;  //：                   营业执照所在地
    private String licenseName;  //：                   营业执照名称

    public String getShopNun() {
        return shopNun;
    }

    public void setShopNun(String shopNun) {
        this.shopNun = shopNun;
    }

    public int getPicTypeBg() {
        return picTypeBg;
    }

    public void setPicTypeBg(int picTypeBg) {
        this.picTypeBg = picTypeBg;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopTypeNum() {
        return shopTypeNum;
    }

    public void setShopTypeNum(String shopTypeNum) {
        this.shopTypeNum = shopTypeNum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelectTakePic() {
        return isSelectTakePic;
    }

    public void setSelectTakePic(boolean selectTakePic) {
        isSelectTakePic = selectTakePic;
    }

    public String getPicPathBg() {
        return picPathBg;
    }

    public void setPicPathBg(String picPathBg) {
        this.picPathBg = picPathBg;
    }

    public String getPicPathLogo() {
        return picPathLogo;
    }

    public void setPicPathLogo(String picPathLogo) {
        this.picPathLogo = picPathLogo;
    }

    public String getHuanxinNum() {
        return huanxinNum;
    }

    public void setHuanxinNum(String huanxinNum) {
        this.huanxinNum = huanxinNum;
    }

    public String getLicenseStart() {
        return licenseStart;
    }

    public void setLicenseStart(String licenseStart) {
        this.licenseStart = licenseStart;
    }

    public String getLicenseEnd() {
        return licenseEnd;
    }

    public void setLicenseEnd(String licenseEnd) {
        this.licenseEnd = licenseEnd;
    }

    public String getLicenseZzh() {
        return licenseZzh;
    }

    public void setLicenseZzh(String licenseZzh) {
        this.licenseZzh = licenseZzh;
    }

    public String getLicenseSzd() {
        return licenseSzd;
    }

    public void setLicenseSzd(String licenseSzd) {
        this.licenseSzd = licenseSzd;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    /**
     * Leaves every String null, both booleans false and both ints 0 until setters are called;
     * unparcelling goes through the protected constructor instead.
     */
    public ShopInfoParams() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object that would need
        // the CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * Android reads this public static field by name to unparcel the class. createFromParcel hands
     * the Parcel to the protected constructor, and newArray returns an array of the given size
     * with every slot null.
     */
    public static final Creator<ShopInfoParams> CREATOR = new Creator<ShopInfoParams>() {
        @Override
        public ShopInfoParams createFromParcel(Parcel in) {
            return new ShopInfoParams(in);
        }

        @Override
        public ShopInfoParams[] newArray(int size) {
            return new ShopInfoParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. Each value here must be read back at the same
        // position in ShopInfoParams(Parcel), so a new field has to be added at matching points in
        // both methods, or every later read shifts onto the wrong value.
        dest.writeString(this.userNum);
        dest.writeString(this.shopName);
        dest.writeString(this.shopTypeNum);
        dest.writeString(this.shopNun);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkTel);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        // Each boolean takes one byte, 1 for true and 0 for false, and is read back by comparing
        // with 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectTakePic ? (byte) 1 : (byte) 0);
        dest.writeString(this.picPathBg);
        dest.writeString(this.picPathLogo);
        // The seven license strings are written after the picture paths, although licensephoto is
        // declared after its accessors; the reader follows this order, not the declaration order.
        dest.writeString(this.licensephoto);
        dest.writeString(this.huanxinNum);
        dest.writeString(this.licenseStart);
        dest.writeString(this.licenseEnd);
        dest.writeString(this.licenseZzh);
        dest.writeString(this.licenseSzd);
        dest.writeString(this.licenseName);
        // The two ints close the parcel, after 20 strings and 2 bytes; a reader expecting them
        // earlier would consume string data as ints.
        dest.writeInt(this.picType);
        dest.writeInt(this.picTypeBg);
    }

    /**
     * Rebuilds an instance for CREATOR by reading in the exact order writeToParcel used; a String
     * written as null reads back as null.
     */
    protected ShopInfoParams(Parcel in) {
        this.userNum = in.readString();
        this.shopName = in.readString();
        this.shopTypeNum = in.readString();
        this.shopNun = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.description = in.readString();
        this.linkMan = in.readString();
        this.linkTel = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        // Any nonzero byte becomes true, so the 1 or 0 written above round-trips unchanged.
        this.isSelect = in.readByte() != 0;
        this.isSelectTakePic = in.readByte() != 0;
        this.picPathBg = in.readString();
        this.picPathLogo = in.readString();
        this.licensephoto = in.readString();
        this.huanxinNum = in.readString();
        this.licenseStart = in.readString();
        this.licenseEnd = in.readString();
        this.licenseZzh = in.readString();
        this.licenseSzd = in.readString();
        this.licenseName = in.readString();
        // The ints are read last to match the trailing writeInt calls.
        this.picType = in.readInt();
        this.picTypeBg = in.readInt();
    }
}
