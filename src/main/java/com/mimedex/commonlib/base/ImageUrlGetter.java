package com.mimedex.commonlib.base;

import android.os.Parcelable;

/**
 * A Parcelable item that can report an image URL string.
 */
public interface ImageUrlGetter extends Parcelable {
    public String getImageUrl();
}
