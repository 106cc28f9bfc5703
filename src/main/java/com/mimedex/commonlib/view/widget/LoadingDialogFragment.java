/*
 * Shows a modal loading message in a dialog whose window has a semi-transparent black background
 * and no title. The caller sets the text through setMessage or setMessageRes before the dialog is
 * shown, because onCreateView copies the message into the TextView only when it first inflates the
 * layout. The inflated view is kept in rootView and reused on later onCreateView calls until
 * onDestroy clears it, and each lifecycle step is logged.
 */
package com.mimedex.commonlib.view.widget;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.util.LogUtil;

/**
 * dialog式加载提示框
 */
public class LoadingDialogFragment extends DialogFragment {
    private View rootView;
    /**
     * Default text, used when neither setter is called or when setMessage receives an empty
     * string.
     */
    private String message = "加载中";
    TextView messageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.log("RyLodingDialog","onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflation and setting the text happen only while rootView is null. After that, a message
        // change has no effect on screen until onDestroy resets rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_loading_dialog, container, false);
            messageView = (TextView) rootView.findViewById(R.id.tv_message);
            messageView.setText(message);
        }

        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.black));
        // Alpha runs from 0 to 255, so 120 makes the black background a little under half opaque.
        dw.setAlpha(120);

        // The title feature is requested here, before the dialog is given its content view; a
        // window feature cannot be requested once content has been added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(dw);
        // Touching outside the dialog does not close it. It is still closed by the back key unless
        // the caller makes it non-cancelable.
        getDialog().setCanceledOnTouchOutside(false);

        LogUtil.log("RyLodingDialog","onCreateView");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log("RyLodingDialog","onActivityCreated");
    }

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }


    public void setMessage(String message) {
        // Null or empty strings are ignored, so the previous message stays.
        if (!TextUtils.isEmpty(message)) {
            this.message = message;
        }
    }


    public void setMessageRes(@StringRes int message) {
        // Unlike setMessage, this has no empty check; the resource is resolved through the
        // application context at the time of the call.
        this.message = App.getInstance().getString(message);
    }

    @Override
    public void onDestroyView() {
        LogUtil.log("RyLodingDialog","onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing these makes the next onCreateView inflate a fresh layout and apply the current
        // message.
        rootView = null;
        messageView = null;
        LogUtil.log("RyLodingDialog","onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtil.log("RyLodingDialog","onDismiss");
    }
}
