/*
 * Describes one shop category node in a tree, with its own fields, a list of child nodes and a
 * selection flag. It implements the image picker's SelectListImpl, so code written against that
 * interface can read the name, code, parent name and code, children and selection state; those
 * methods map straight onto fields here. The node is Parcelable, and its children are parcelled
 * recursively through the same CREATOR, so a whole subtree travels with its root.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;

import com.mimedex.imagepicker.bean.SelectListImpl;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeInfo implements SelectListImpl {
    /**
     * These three values, the two skip modes and the three levels below are the codes that
     * homePosition, jumpMode and shopLevel hold.
     */
    public static final int HOME = 1;//首页跳转
    public static final int CITY_SERVICE = 2;//同城服务
    public static final int FORUM = 3;//论坛

    //跳转模式
    public static final int INTERIOR_SKIP = 1;//内部跳转
    public static final int EXTERNAL_SKIP = 2;//外部跳转

    //等级
    public static final int ONE_LEVEL = 1;//第一级
    public static final int TWO_LEVEL = 2;//第二级
    public static final int THREE_LEVEL = 3;//第三级

    public int shopTypeId; //店铺类型表ID
    public String shopTypeNum; //店铺类型编码
    public int homePosition; //首页标签位置 1首页跳转 2同城服务 3论坛
    public int jumpMode; //跳转模式 1内部跳转 2外部跳转
    public String jumpModule; //内部跳转模块
    public String linkUrl; //外部跳转路径
    public String shopTypeName; //分类名称
    public String parentNum;//父级编码
    public String parentName; //父级名称
    public int shopLevel; //等级  1第一级  2第二级 3第三级
    public String shopTypeIcon; //图标
    public int sortNum; //排序
    public String shopTypeAllName; //商品类型全名
    public String userNum; //添加标签用户编码
    public String createTime;
    /**
     * Starts as an empty list, so getChild never returns null for a node built locally. A node
     * read from a Parcel instead gets whatever list the Parcel held, which is null if null was
     * written.
     */
    public List<ShopTypeInfo> childShopTypeList = new ArrayList<>();
    /**
     * Changed through setSelect or setIsselect and also parcelled, so the selection survives being
     * passed between components.
     */
    public boolean isselect; //自定义属性 是否被选中

    /**
     * The SelectListImpl methods are thin views onto fields: name and code come from shopTypeName
     * and shopTypeNum, and the superior ones from parentName and parentNum.
     */
    @Override
    public String getName() {
        return shopTypeName;
    }

    @Override
    public String getSuperiorName() {
        return parentName;
    }

    @Override
    public String getCode() {
        return shopTypeNum;
    }

    @Override
    public String getSuperiorCode() {
        return parentNum;
    }

    @Override
    public boolean isSelect() {
        return isselect;
    }

    @Override
    public void setSelect(boolean select) {
        this.isselect = select;
    }

    /**
     * Returns the field itself, so a caller that changes the returned list changes this node's
     * children.
     */
    @Override
    public List<? extends SelectListImpl> getChild() {
        return childShopTypeList;
    }

    /**
     * Reads and writes the same field as isSelect and setSelect, under bean-style names.
     */
    public boolean getIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getShopTypeAllName() {
        return shopTypeAllName;
    }

    public void setShopTypeAllName(String shopTypeAllName) {
        this.shopTypeAllName = shopTypeAllName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getShopTypeIcon() {
        return shopTypeIcon;
    }

    public void setShopTypeIcon(String shopTypeIcon) {
        this.shopTypeIcon = shopTypeIcon;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(int shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentNum() {
        return parentNum;
    }

    public void setParentNum(String parentNum) {
        this.parentNum = parentNum;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getJumpModule() {
        return jumpModule;
    }

    public void setJumpModule(String jumpModule) {
        this.jumpModule = jumpModule;
    }

    public int getJumpMode() {
        return jumpMode;
    }

    public void setJumpMode(int jumpMode) {
        this.jumpMode = jumpMode;
    }

    public int getHomePosition() {
        return homePosition;
    }

    public void setHomePosition(int homePosition) {
        this.homePosition = homePosition;
    }

    public String getShopTypeNum() {
        return shopTypeNum;
    }

    public void setShopTypeNum(String shopTypeNum) {
        this.shopTypeNum = shopTypeNum;
    }

    public int getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(int shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    /**
     * Leaves every scalar at its default, with an empty child list and no selection.
     */
    public ShopTypeInfo() {
    }

    /**
     * Sets every scalar field in declaration order; the child list stays the empty list and
     * isselect stays false.
     */
    public ShopTypeInfo(int shopTypeId, String shopTypeNum, int homePosition, int jumpMode, String jumpModule, String linkUrl, String shopTypeName, String parentNum, String parentName, int shopLevel, String shopTypeIcon, int sortNum, String shopTypeAllName, String userNum, String createTime) {
        this.shopTypeId = shopTypeId;
        this.shopTypeNum = shopTypeNum;
        this.homePosition = homePosition;
        this.jumpMode = jumpMode;
        this.jumpModule = jumpModule;
        this.linkUrl = linkUrl;
        this.shopTypeName = shopTypeName;
        this.parentNum = parentNum;
        this.parentName = parentName;
        this.shopLevel = shopLevel;
        this.shopTypeIcon = shopTypeIcon;
        this.sortNum = sortNum;
        this.shopTypeAllName = shopTypeAllName;
        this.userNum = userNum;
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the scalars, then the children, then the flag; the Parcel constructor reads them back
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shopTypeId);
        dest.writeString(this.shopTypeNum);
        dest.writeInt(this.homePosition);
        dest.writeInt(this.jumpMode);
        dest.writeString(this.jumpModule);
        dest.writeString(this.linkUrl);
        dest.writeString(this.shopTypeName);
        dest.writeString(this.parentNum);
        dest.writeString(this.parentName);
        dest.writeInt(this.shopLevel);
        dest.writeString(this.shopTypeIcon);
        dest.writeInt(this.sortNum);
        dest.writeString(this.shopTypeAllName);
        dest.writeString(this.userNum);
        dest.writeString(this.createTime);
        // Each child is written by its own writeToParcel, which writes that child's children in
        // turn, so the Parcel nests as deep as the tree does.
        dest.writeTypedList(this.childShopTypeList);
        dest.writeByte(this.isselect ? (byte) 1 : (byte) 0);
    }

    protected ShopTypeInfo(Parcel in) {
        this.shopTypeId = in.readInt();
        this.shopTypeNum = in.readString();
        this.homePosition = in.readInt();
        this.jumpMode = in.readInt();
        this.jumpModule = in.readString();
        this.linkUrl = in.readString();
        this.shopTypeName = in.readString();
        this.parentNum = in.readString();
        this.parentName = in.readString();
        this.shopLevel = in.readInt();
        this.shopTypeIcon = in.readString();
        this.sortNum = in.readInt();
        this.shopTypeAllName = in.readString();
        this.userNum = in.readString();
        this.createTime = in.readString();
        // Uses this class's own CREATOR, so every child is rebuilt by this same constructor,
        // recursively down the tree.
        this.childShopTypeList = in.createTypedArrayList(ShopTypeInfo.CREATOR);
        // Read last because it was written after the child list; moving either line alone would
        // misalign the data.
        this.isselect = in.readByte() != 0;
    }

    public static final Creator<ShopTypeInfo> CREATOR = new Creator<ShopTypeInfo>() {
        @Override
        public ShopTypeInfo createFromParcel(Parcel source) {
            return new ShopTypeInfo(source);
        }

        @Override
        public ShopTypeInfo[] newArray(int size) {
            return new ShopTypeInfo[size];
        }
    };
}
