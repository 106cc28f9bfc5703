package com.mimedex.commonlib.util;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.mimedex.commonlib.view.widget.LoadingDialogFragment;

/**
 * The app's one loading dialog (App.dialogUtil): BaseActivity and BaseFragment show it while a
 * request runs and dismiss it when the request ends. Showing it again replaces the one shown, so
 * at most one loading dialog is on screen.
 */
public class DialogUtil {
    private static final String LOADING_TAG = "loading_dialog";
    private LoadingDialogFragment loadingDialog;

    /**
     * Shows a modal loading dialog with the message (the default "加载中" when empty) over the
     * activity. Does nothing for a finishing activity or one whose state is already saved, since
     * a dialog cannot be added then.
     */
    public void showLoading(FragmentActivity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        loadingDialog = LoadingDialogFragment.newInstance();
        loadingDialog.setMessage(message);
        loadingDialog.show(manager, LOADING_TAG);
    }

    /**
     * Dismisses the loading dialog if one is shown; safe to call any number of times.
     */
    public void dismiss() {
        if (loadingDialog != null) {
            // The dialog may outlive its activity's saved state, so state loss is allowed here.
            if (loadingDialog.getFragmentManager() != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = null;
        }
    }

    /**
     * A message the user confirms with "确定".
     */
    public void showAlert(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
    }
}
