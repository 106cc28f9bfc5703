/*
 * Shared base for profile screens that lets the user pick a photo or a sex from popups. The camera
 * path first asks for the CAMERA permission through PermissionsManager, whose answer is fed back
 * in onRequestPermissionsResult. Album results arrive in onActivityResult and are passed to
 * imagePicker. The completion listener set in initImagePicker turns the picked ImageItem into a
 * File for onPhotoSelected. initImagePicker must run before either picker is used, since
 * imagePicker starts null.
 */
package com.mimedex.commonlib.view.ui.common;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.mimedex.commonlib.base.AutoLayoutActivity;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.PhotoSelectPopup;
import com.mimedex.commonlib.view.widget.SexSelectPopup;
import com.mimedex.imagepicker.AndroidImagePicker;
import com.mimedex.imagepicker.PermissionsManager;
import com.mimedex.imagepicker.PermissionsResultAction;
import com.mimedex.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;

/**
 * 头像、性别选择
 * Base of a profile screen. showPhotoPicker offers album or camera; the chosen picture reaches
 * onPhotoSelected as a file. The album answer is handled here; the camera answer (request code
 * AndroidImagePicker.REQ_CAMERA, 1431) is handed on by the subclass through
 * imagePicker.notifyPictureTaken(). showSexPicker reports the choice to onSexSelected.
 */
public abstract class HeaderPickerActivity extends AutoLayoutActivity {

    protected AndroidImagePicker imagePicker;

    protected abstract void onPhotoSelected(File file);

    /**
     * sex is the label shown, type 1 male or 2 female.
     */
    protected abstract void onSexSelected(String sex, int type);

    /**
     * Must be called before showPhotoPicker, and before an album result reaches onActivityResult,
     * because both dereference imagePicker.
     */
    protected void initImagePicker() {
        imagePicker = new AndroidImagePicker();
        imagePicker.setOnImagePickCompleteListener(new AndroidImagePicker.OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ImageItem item) {
                // Picks reported by imagePicker end here, with ImageItem.path wrapped in a File.
                onPhotoSelected(new File(item.path));
            }
        });
    }

    protected void showPhotoPicker(View anchor) {
        final PhotoSelectPopup popup = new PhotoSelectPopup(context, null);
        popup.setCallback(new PhotoSelectPopup.PhotoSelectListener() {
            @Override
            public void onAlbumSelected() {
                // The popup is dismissed before the album picker starts, so it is not left over
                // the screen.
                popup.dismiss();
                imagePicker.pickFromAlbum(HeaderPickerActivity.this, AndroidImagePicker.REQ_ALBUM);
            }

            @Override
            public void onTakePhotoSelected() {
                popup.dismiss();
                // The camera opens only once CAMERA is granted. The user's answer comes back
                // through onRequestPermissionsResult below, which forwards it to
                // PermissionsManager.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(HeaderPickerActivity.this,
                        new String[]{Manifest.permission.CAMERA}, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                takePhoto();
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtil.showToast("没有相机权限");
                            }
                        });
            }
        });
        popup.show(anchor);
    }

    private void takePhoto() {
        // takePicture may throw IOException or a runtime exception; either one is reported with a
        // toast instead of ending the screen.
        try {
            imagePicker.takePicture(this, AndroidImagePicker.REQ_CAMERA);
        } catch (IOException | RuntimeException e) {
            ToastUtil.showToast("无法打开相机");
        }
    }

    protected void showSexPicker(View anchor) {
        new SexSelectPopup(context) {
            @Override
            protected void onSexSelected(String sex, int selected) {
                // The qualified call reaches this activity's abstract method. An unqualified call
                // would resolve to the popup's own onSexSelected, which is this very override, and
                // recurse.
                dismiss();
                HeaderPickerActivity.this.onSexSelected(sex, selected);
            }
        }.displayAt(anchor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an album result with RESULT_OK is handled here; a cancelled pick does nothing. A
        // false return from notifyAlbumPicked means the chosen image could not be read.
        if (requestCode == AndroidImagePicker.REQ_ALBUM && resultCode == RESULT_OK
                && !imagePicker.notifyAlbumPicked(this, data)) {
            ToastUtil.showToast("无法读取所选图片");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, the PermissionsResultAction registered in showPhotoPicker would
        // never receive the user's answer.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
