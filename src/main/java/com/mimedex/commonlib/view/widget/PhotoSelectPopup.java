/*
 * Bottom sheet offering album, camera or cancel. Album and camera taps are forwarded to
 * PhotoSelectListener, cancel dismisses, and show dims the host Activity until onDismiss restores
 * it. The album and camera taps leave the sheet open, so the listener has to dismiss it. The
 * context must be an Activity because of the casts in the dimming code.
 */
package com.mimedex.commonlib.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimedex.commonlib.R;

public class PhotoSelectPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;

    /**
     * Read at click time, so setCallback after construction takes effect; it must be non-null by
     * the first album or camera tap.
     */
    private PhotoSelectListener callback;

    public void setCallback(PhotoSelectListener callback) {
        this.callback = callback;
    }

    /**
     * Unlike the other popups this calls no super(context), so the no-argument PopupWindow
     * constructor runs.
     */
    public PhotoSelectPopup(Context context, PhotoSelectListener callback) {
        this.context = context;
        this.callback = callback;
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

        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_view, null);

        TextView select = ButterKnife.findById(view, R.id.tv_select);
        TextView cancel = ButterKnife.findById(view, R.id.tv_cancel);
        TextView take_pic = ButterKnife.findById(view, R.id.tv_take_pic);

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss; the sheet stays open until the listener or cancel closes it.
                callback.onAlbumSelected();
            }
        });

        take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTakePhotoSelected();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }

    /**
     * 在窗口底部展示
     *
     * @param anchorView 用于定位所在窗口的视图
     */
    public void show(View anchorView) {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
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

    public interface PhotoSelectListener {
        void onAlbumSelected();

        void onTakePhotoSelected();
    }
}
