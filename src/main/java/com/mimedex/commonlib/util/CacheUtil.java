package com.mimedex.commonlib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.model.Event;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * Image loading through Glide, and the size and clearing of Glide's image cache (the "clear
 * cache" item of SetActivity).
 */
public class CacheUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholderRes is shown while loading and stays when the image cannot be loaded.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /**
     * Size of the files in Glide's disk cache, as "0.00B", "12.34KB", "1.50MB" and so on.
     */
    public static String getCacheSize() {
        long size = sizeOf(Glide.getPhotoCacheDir(App.getInstance()));
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return FormatUtils.formatTwoDecimals(value) + units[unit];
    }

    /**
     * Clears the memory cache at once and the disk cache on a worker thread (Glide requires each
     * on its own thread), then posts Event("clear_finish", "clear_finish") on the main thread so
     * the settings screen shows the new size.
     */
    public static void clearCache() {
        final Context context = App.getInstance();
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new Event<String>(AppConstants.EventKeys.CLEAR_FINISH, AppConstants.EventKeys.CLEAR_FINISH));
                    }
                });
            }
        }).start();
    }

    /**
     * Total length of the files under file; 0 for a missing file.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
