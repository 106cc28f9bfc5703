/*
 * Represents one item of a code list that sits under a parent code, adapted to SelectListImpl so
 * it can appear in a selectable list. The SelectListImpl getters map name, code, superior code and
 * superior name onto itemName, itemCode, parentCode and parentName, and the selection flag lives
 * in isSelected. Items are leaves, since getChild returns null. The object passes through a
 * parcel, with id and orderby written as nullable boxed values.
 */
package com.mimedex.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimedex.imagepicker.bean.SelectListImpl;

import java.util.List;

public class ParentCodeInfo implements SelectListImpl {

    /**
     * The display name a selection list shows is itemName, the same value getItemName returns.
     */
    @Override
    public String getName() {
        return itemName;
    }
    private Long id;
    private String parentName;
    private String parentCode;
    private String itemCode;
    private String itemName;
    private double versionCode;
    /**
     * Selection state is kept on this object and included in the parcel, so a parcelled copy keeps
     * the checked state.
     */
    private boolean isSelected;

    /**
     * Sort value with no accessor in this class; as an Integer it may be null.
     */
    private Integer orderby;

    public String getItemName (){
        return this.itemName;
    }

    public void setItemName (String itemName){
        this.itemName = itemName;
    }

    public String getItemCode (){
        return this.itemCode;
    }

    public void setItemCode (String itemCode){
        this.itemCode = itemCode;
    }

    public String getParentCode (){
        return this.parentCode;
    }

    public void setParentCode (String parentCode){
        this.parentCode = parentCode;
    }

    public String getParentName (){
        return this.parentName;
    }

    public void setParentName (String parentName){
        this.parentName = parentName;
    }

    public Long getId (){
        return this.id;
    }

    public void setId (Long id){
        this.id = id;
    }

    public double getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(double versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Sets every stored field except isSelected, which starts false, and orderby, which starts
     * null.
     */
    public ParentCodeInfo(Long id, String parentName, String parentCode, String itemCode, String itemName, double versionCode) {
        this.id = id;
        this.parentName = parentName;
        this.parentCode = parentCode;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.versionCode = versionCode;
    }

    public ParentCodeInfo() {
    }

    @Override
    public String getSuperiorCode() {
        return this.parentCode;
    }

    @Override
    public String getSuperiorName() {
        return this.parentName;
    }

    @Override
    public String getCode() {
        return this.itemCode;
    }

    /**
     * Returning null marks the item as having no sub-list, so callers walking the tree must check
     * for null before iterating.
     */
    @Override
    public List<SelectListImpl> getChild() {
        return null;
    }

    @Override
    public boolean isSelect() {
        return isSelected;
    }

    @Override
    public void setSelect(boolean isSelect) {
        isSelected=isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type so that a null id survives the round trip;
        // readValue in the Parcel constructor returns it as null.
        dest.writeValue(this.id);
        dest.writeString(this.parentName);
        dest.writeString(this.parentCode);
        dest.writeString(this.itemCode);
        dest.writeString(this.itemName);
        dest.writeDouble(this.versionCode);
        // The flag goes as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeValue(this.orderby);
    }

    protected ParentCodeInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.parentName = in.readString();
        this.parentCode = in.readString();
        this.itemCode = in.readString();
        this.itemName = in.readString();
        this.versionCode = in.readDouble();
        this.isSelected = in.readByte() != 0;
        this.orderby = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ParentCodeInfo> CREATOR = new Parcelable.Creator<ParentCodeInfo>() {
        @Override
        public ParentCodeInfo createFromParcel(Parcel source) {
            return new ParentCodeInfo(source);
        }

        @Override
        public ParentCodeInfo[] newArray(int size) {
            return new ParentCodeInfo[size];
        }
    };
}
