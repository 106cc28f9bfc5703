/*
 * Holds one rental listing and serves it to detail screens through LocalServiceDetailModel:
 * coordinates, phone, page title, address, detail URL and whether to show navigation. Coordinates
 * arrive as text and are parsed on every getter call, falling back to AppConstants defaults when
 * missing or malformed. getHouseAttribute and getHouseAddress format fields for display. The
 * Parcel constructor and writeToParcel move every field in one fixed order, so the two must always
 * be edited together.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.commonlib.model.uimodel.LocalServiceDetailModel;
import com.mimedex.commonlib.util.AppConstants;
import com.mimedex.commonlib.util.FormatUtils;
import com.mimedex.commonlib.util.ToastUtil;

import java.util.List;

/**
 * 房源信息
 */

public class HouseInfo implements Parcelable, LocalServiceDetailModel {

    public int infoHouseId;//    :房源信息标识
    public String infoHouseNum;//:房源信息编号
    public String city;//:所属城市
    public String area;//        :所属行政区
    public String address;//     :详细区域地址
    public String title;//       :标题
    public String linkTel;//     :联系人电话
    public String linkMan;//     :联系人
    public String mainPhoto;//   :主图
    public String village;//     :小区名称
    public double rent;//         :租金
    public int apartmentRoom;// :室数
    public int apartmentOffice;// :厅数
    public int apartmentWei;// :卫数
    public int yakuanYa;// :押款（押）
    public int yakuanFu;// :押款（付）
    public int acreage;//      :面积
    public int rentType;//     :租赁类型
    public int zxcd;// :装修程度
    public int orientation;// :朝向
    public int floor;// :楼层
    public int allFloor;//  :总楼层数
    public int houseType;// :屋型
    public String description;//   :房源描述
    public String houseCharacteristics;//    :房屋特点
    public int identity;//   :图址标识
    public String createTime;//     :创建时间
    /**
     * Objects built with the no-argument constructor start with true; the flag crosses a Parcel as
     * one byte and is returned by isShowNavigationBtn.
     */
    public boolean isShowNavigation = true;

    /**
     * Written and read as a typed list of AttachInfo, so AttachInfo must keep its Parcelable
     * CREATOR.
     */
    public List<AttachInfo> attachList;

    /**
     * Kept as text; getLongtitude and getLatitude parse these strings each time they are called.
     */
    public String longitude;//经度
    public String latitude;//纬度

    public HouseInfo() {
    }

    /**
     * Joins the room, hall and bathroom counts and the area with their unit labels; e.g. 2, 1, 1
     * and 89 give "2室1厅1卫-89平米". Zero counts are still printed, so an unfilled object yields
     * "0室0厅0卫-0平米".
     */
    public String getHouseAttribute() {
        StringBuilder builder = new StringBuilder();
        builder.append(apartmentRoom)
                .append("室").append(apartmentOffice)
                .append("厅").append(apartmentWei)
                .append("卫-")
                .append(acreage)
                .append("平米");
        return builder.toString();
    }

    /**
     * Unlike getAddress, which returns the raw field and may return null, this returns "" whenever
     * ToastUtil.isNotEmpty rejects address.
     */
    public String getHouseAddress() {
        return ToastUtil.isNotEmpty(address) ? address : "";
    }

    /**
     * Starts from the default and replaces it only if parsing succeeds: "31.2" gives 31.2, while a
     * null field (NullPointerException) or text like "abc" (NumberFormatException) leaves
     * AppConstants.DEFAULT_LATITUDE.
     */
    @Override
    public double getLatitude() {
        double lat = AppConstants.DEFAULT_LATITUDE;
        try {
            lat = Double.parseDouble(latitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return lat;
    }

    /**
     * Same fallback as getLatitude, using the longitude field and AppConstants.DEFAULT_LONGITUDE.
     */
    @Override
    public double getLongtitude() {
        double lng = AppConstants.DEFAULT_LONGITUDE;
        try {
            lng = Double.parseDouble(longitude);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return lng;
    }

    @Override
    public String getTelPhone() {
        return linkTel;
    }

    @Override
    public String getPageTitle() {
        // Fixed title, identical for every listing.
        return "房屋信息";
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getDetailUrl() {
        // Passes the listing number and this path pattern to FormatUtils.buildApiUrl and returns
        // its result as the detail URL.
        return FormatUtils.buildApiUrl("app/external/infoHouse/%s", infoHouseNum);
    }

    @Override
    public boolean isShowNavigationBtn() {
        return isShowNavigation;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; Parcel values carry no names, so
     * one field out of step shifts every later read.
     */
    protected HouseInfo(Parcel in) {
        infoHouseId = in.readInt();
        infoHouseNum = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        title = in.readString();
        linkTel = in.readString();
        linkMan = in.readString();
        mainPhoto = in.readString();
        village = in.readString();
        rent = in.readDouble();
        apartmentRoom = in.readInt();
        apartmentOffice = in.readInt();
        apartmentWei = in.readInt();
        yakuanYa = in.readInt();
        yakuanFu = in.readInt();
        acreage = in.readInt();
        rentType = in.readInt();
        zxcd = in.readInt();
        orientation = in.readInt();
        floor = in.readInt();
        allFloor = in.readInt();
        houseType = in.readInt();
        description = in.readString();
        houseCharacteristics = in.readString();
        identity = in.readInt();
        createTime = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
        isShowNavigation = in.readByte() != 0;
        attachList = in.createTypedArrayList(AttachInfo.CREATOR);
        longitude = in.readString();
        latitude = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android finds it under this name to rebuild single
     * objects and arrays.
     */
    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel in) {
            return new HouseInfo(in);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(infoHouseId);
        dest.writeString(infoHouseNum);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(title);
        dest.writeString(linkTel);
        dest.writeString(linkMan);
        dest.writeString(mainPhoto);
        dest.writeString(village);
        dest.writeDouble(rent);
        dest.writeInt(apartmentRoom);
        dest.writeInt(apartmentOffice);
        dest.writeInt(apartmentWei);
        dest.writeInt(yakuanYa);
        dest.writeInt(yakuanFu);
        dest.writeInt(acreage);
        dest.writeInt(rentType);
        dest.writeInt(zxcd);
        dest.writeInt(orientation);
        dest.writeInt(floor);
        dest.writeInt(allFloor);
        dest.writeInt(houseType);
        dest.writeString(description);
        dest.writeString(houseCharacteristics);
        dest.writeInt(identity);
        dest.writeString(createTime);
        // The flag goes out as byte 1 or 0, which the constructor turns back into a boolean with
        // != 0.
        dest.writeByte((byte) (isShowNavigation ? 1 : 0));
        dest.writeTypedList(attachList);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }
}
