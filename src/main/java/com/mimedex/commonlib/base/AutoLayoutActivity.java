/*
 * Swaps the three plain layout containers for their AutoLayout counterparts while views inflate
 * from XML, so AutoLayout sizing applies to them.
 */
package com.mimedex.commonlib.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AutoLayoutActivity extends BaseActivity {

    private static final String LINEAR_LAYOUT_TAG = "LinearLayout";//线性布局标签
    private static final String FRAME_LAYOUT_TAG = "FrameLayout";//帧布局标签
    private static final String RELATIVE_LAYOUT_TAG = "RelativeLayout";//相对布局标签
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        AutoFrameLayout frameLayout = null;
        AutoLinearLayout linearLayout = null;
        AutoRelativeLayout relativeLayout = null;

        // Only the exact unqualified tags FrameLayout, LinearLayout and RelativeLayout match. A
        // fully qualified tag or any other view falls through to default inflation.
        if (name.equals(FRAME_LAYOUT_TAG))
            frameLayout = new AutoFrameLayout(context, attrs);
        if (name.equals(LINEAR_LAYOUT_TAG))
            linearLayout = new AutoLinearLayout(context, attrs);
        if (name.equals(RELATIVE_LAYOUT_TAG))
            relativeLayout = new AutoRelativeLayout(context, attrs);


        if (frameLayout != null) return frameLayout;
        if (linearLayout != null) return linearLayout;
        if (relativeLayout != null) return relativeLayout;

        return super.onCreateView(name, context, attrs);
    }

    public void finishSelf() {
        finish();
    }
}
