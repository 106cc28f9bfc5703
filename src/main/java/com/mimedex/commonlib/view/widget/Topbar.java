package com.mimedex.commonlib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimedex.commonlib.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 标题栏
 * Every setter returns the Topbar so a screen configures it in one chain. Taps on the left button
 * (img_btn_left), the right image (img_btn_right) and the right text (tv_title_right) all reach
 * the one OnTopbarClickListener, which tells them apart by id.
 */
public class Topbar extends AutoRelativeLayout implements View.OnClickListener {

    private ImageView imgBtnLeft;
    private TextView tvTitle;
    private ImageView imgTitleRight;
    private TextView tvTitleRight;
    private View divider;
    private OnTopbarClickListener listener;

    public Topbar(Context context) {
        this(context, null);
    }

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_topbar_content, this, true);
        // A layout that gives the bar no background gets the default bar colour.
        if (getBackground() == null) setBackgroundResource(R.color.theme_color_default);
        imgBtnLeft = (ImageView) findViewById(R.id.img_btn_left);
        tvTitle = (TextView) findViewById(R.id.widget_topbar_title);
        imgTitleRight = (ImageView) findViewById(R.id.img_btn_right);
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        divider = findViewById(R.id.widget_topbar_divider);
        imgBtnLeft.setOnClickListener(this);
        imgTitleRight.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
        initLeftButton();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onTobbarViewClick(v);
    }

    public Topbar setTopBarClickListener(OnTopbarClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Topbar setTitleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Shows (true) or removes (false) the left button.
     */
    public Topbar setBackBtnEnable(boolean enable) {
        imgBtnLeft.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    /**
     * Puts the back arrow (white) on the left button, replacing an image set by setLeftImgRes.
     */
    public Topbar initLeftButton() {
        imgBtnLeft.setImageResource(R.drawable.abc_ic_ab_back_material);
        imgBtnLeft.setColorFilter(getResources().getColor(R.color.white));
        return this;
    }

    /**
     * Shows the image in its own colours (only the back arrow is tinted white).
     */
    public Topbar setLeftImgRes(int resId) {
        imgBtnLeft.clearColorFilter();
        imgBtnLeft.setImageResource(resId);
        return this;
    }

    public Topbar showRightImg() {
        imgTitleRight.setVisibility(VISIBLE);
        return this;
    }

    public Topbar setRightImgRes(int resId) {
        imgTitleRight.setImageResource(resId);
        return this;
    }

    public Topbar setTitleRightText(String text) {
        tvTitleRight.setText(text);
        return this;
    }

    public Topbar showRightView() {
        tvTitleRight.setVisibility(VISIBLE);
        return this;
    }

    public Topbar setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Adds a view with the given params; a view already in the bar (the right image or text) only
     * takes the new params.
     */
    public Topbar addViewToTopbar(View view, AutoRelativeLayout.LayoutParams params) {
        if (view.getParent() == this) {
            view.setLayoutParams(params);
        } else {
            addView(view, params);
        }
        return this;
    }

    /**
     * Puts a view (a search box) in the middle of the bar instead of the title, between the left
     * button and the right edge.
     */
    public Topbar addCenterView(View view, AutoRelativeLayout.LayoutParams params) {
        tvTitle.setVisibility(GONE);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.img_btn_left);
        return addViewToTopbar(view, params);
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }

    public ImageView getImgTitleRight() {
        return imgTitleRight;
    }

    /**
     * Params for a view at the right end of the bar, as high as the bar.
     */
    public AutoRelativeLayout.LayoutParams getLayoutParamsImgRight() {
        AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        return params;
    }

    public AutoRelativeLayout.LayoutParams getWrapContentLayoutParams() {
        return new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnTopbarClickListener {
        void onTobbarViewClick(View view);
    }
}
