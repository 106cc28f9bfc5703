package com.mimedex.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import zip.ZipUtils;

/**
 * Photo picking for one screen: a photo from the album (ACTION_PICK, or ACTION_GET_CONTENT where no
 * gallery answers ACTION_PICK) or a new one from the camera (ACTION_IMAGE_CAPTURE into a file of
 * the app). The screen starts a request, and from its onActivityResult hands the result back
 * (notifyPictureTaken / notifyAlbumPicked); the picture then goes to the
 * OnImagePickCompleteListener.
 * The camera writes through a FileProvider with the authority "&lt;package&gt;.fileprovider" when
 * the manifest declares one, else through a file: Uri.
 */
public class AndroidImagePicker {
    /**
     * Request codes of takePicture and pickFromAlbum for callers that have no codes of their own.
     */
    public static final int REQ_CAMERA = 1431;
    public static final int REQ_ALBUM = 1432;
    private static final String TAG = "AndroidImagePicker";

    private String currentPhotoPath;
    private OnImagePickCompleteListener listener;

    public void setOnImagePickCompleteListener(OnImagePickCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the camera, which saves the photo into a new file under the app's Pictures folder;
     * getCurrentPhotoPath returns that file from now on.
     */
    public void takePicture(Activity activity, int requestCode) throws IOException {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "IMG_" + ImageFileUtility.getTimestampName() + ".jpg";
        File photo = new File(dir, name);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        } catch (IllegalArgumentException e) {
            // No provider declared for this folder.
            uri = Uri.fromFile(photo);
        }
        currentPhotoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public void pickFromAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file of the last takePicture, or null before the first one.
     */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Called after the camera returned RESULT_OK: hands the photo file to the listener, if the
     * camera wrote one.
     */
    public void notifyPictureTaken() {
        if (currentPhotoPath == null) {
            return;
        }
        File photo = new File(currentPhotoPath);
        if (photo.length() > 0 && listener != null) {
            listener.onImagePickComplete(new ImageItem(photo.getAbsolutePath()));
        }
    }

    /**
     * Called with the album's RESULT_OK data: copies the chosen image into the app's cache folder
     * and hands that file to the listener. Returns false when there was nothing to read.
     */
    public boolean notifyAlbumPicked(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return false;
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return false;
        } finally {
            ZipUtils.closeQuietly(in);
            ZipUtils.closeQuietly(out);
        }
        if (listener != null) {
            listener.onImagePickComplete(new ImageItem(file.getAbsolutePath()));
        }
        return true;
    }

    /**
     * Lets the media scanner add the file, so it shows in the gallery.
     */
    public static void galleryAddPic(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(ImageItem item);
    }
}
