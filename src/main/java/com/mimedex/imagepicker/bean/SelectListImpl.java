package com.mimedex.imagepicker.bean;

import android.os.Parcelable;

import java.util.List;

/**
 * An entry of a hierarchical pick list (ListSelectActivity, SelectListPopup): code and name, the
 * parent's code and name, the children, and whether it is selected. Parcelable, so a tree can go
 * into an Intent.
 */
public interface SelectListImpl extends Parcelable {
    String getCode();

    String getName();

    String getSuperiorCode();

    String getSuperiorName();

    /**
     * The child entries (raw List, so implementers may return List&lt;? extends SelectListImpl&gt;).
     */
    List getChild();

    boolean isSelect();

    void setSelect(boolean select);
}
