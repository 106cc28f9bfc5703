/*
 * Centred popup showing a title and a picture with a close icon. Each constructor stores its
 * arguments and calls initView. initView loads imageUrl through Glide when ToastUtil.isValid
 * accepts it and otherwise shows imageResId. setImageResId can swap the picture later. show
 * centres the popup and dims the host Activity, and onDismiss restores the window alpha.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.util.ToastUtil;

public class PicturePopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;

    private String title;

    private String imageUrl;

    /**
     * Used only when imageUrl is rejected; stays 0 when a constructor without it is used.
     */
    private int imageResId;

    private TextView titleView;

    /**
     * Assigned before the Glide request so its callbacks can draw into it.
     */
    private ImageView imageView;

    public PicturePopup(Context context, String title, String imageUrl) {
        super(context);
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
        initView();
    }

    public PicturePopup(Context context, String title, String imageUrl, int imageResId) {
        super(context);
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageResId = imageResId;
        initView();
    }

    /**
     * With no URL and no resource id, initView falls back to setImageResource(0).
     */
    public PicturePopup(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(false);

        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim_style);

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_pic, null);
        imageView = ButterKnife.findById(view, R.id.iv_pic);
        if (ToastUtil.isValid(imageUrl)) {
            // Loads into a SimpleTarget rather than straight into the view, showing default_img
            // meanwhile; the success callback casts the raw result to GlideDrawable.
            Glide.with(context).load(imageUrl).placeholder(com.mimedex.commonlib.R.drawable.default_img).into(
                new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation animation) {
                        setResourceDrawable((GlideDrawable) resource, animation);
                    }

                    public void setResourceDrawable(GlideDrawable glideDrawable,
                        GlideAnimation<? super GlideDrawable> animation) {
                        imageView.setImageDrawable(glideDrawable);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Shows whatever error drawable Glide passes; this request sets no error
                        // image of its own.
                        imageView.setImageDrawable(errorDrawable);
                    }
                });
        } else {
            imageView.setImageResource(imageResId);
        }

        titleView = ButterKnife.findById(view, R.id.tv_title);
        ImageView finshView = ButterKnife.findById(view, R.id.iv_finsh);
        finshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title is set once; changing the field later does not update the view.
        titleView.setText(title);

        setContentView(view);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * Returns this for chaining and updates the view at once; a Glide load still in progress could
     * replace the image when it arrives.
     */
    public PicturePopup setImageResId(int imageResId) {
        this.imageResId = imageResId;
        if (imageView != null) imageView.setImageResource(imageResId);
        return this;
    }

    /**
     * 在窗口中央展示
     *
     * @param anchorView 用于定位所在窗口的视图
     */
    public void show(View anchorView) {
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        // Dims the Activity window to 0.6 alpha until onDismiss sets it to 1.
        setBackgroundAlpha(0.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 设置界面背景透明度
     *
     * @param bgAlpha (0.0-1.0)
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole Activity window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }
}
