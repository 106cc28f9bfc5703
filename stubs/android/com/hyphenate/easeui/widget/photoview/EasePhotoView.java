package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the EaseUI zoomable photo view: a plain ImageView (no pinch zoom).
 */
public class EasePhotoView extends ImageView {

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
