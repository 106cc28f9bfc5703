/*
 * Image and file helpers: building local paths under external storage, building remote image URLs,
 * decoding images at a reduced size, compressing them to a byte budget, and writing text files or
 * copied files. Local paths are built from static directory strings, and createDirectories makes
 * their folders before use. Remote URLs either join the API base address with a path, or use
 * prefixes fetched once from LocalDataManager and kept in static fields. The file-writing helpers
 * catch their exceptions and print or log them instead of throwing.
 */
package com.mimedex.commonlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileUtility {
    /**
     * Cached prefix, filled on the first getUserImageUrl call that finds it empty; being public
     * and static, it is shared by every caller.
     */
    public static String userImageUrl;
    public static String uEditorImageUrl;
    private static String logTag = "FileUtility";
    /**
     * Computed once when the class loads; baseDir and imageDir are built from it.
     */
    private static final String externalStorageDir = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    public static String baseDir = externalStorageDir + "/demostore";
    public static String imageDir = baseDir + "image/";

    /**
     * get the image real path
     *
     * @param fileName the image fileName
     * @return imagePath
     */
    public static String getImagePath(String fileName) {
        LogUtil.d(logTag, "ImagePath:" + imageDir);
        StringBuilder imagePath = new StringBuilder(imageDir);
        imagePath.append(fileName);
        LogUtil.d(logTag, "ImagefilePath:" + imagePath.toString());
        // The directory is created on every call, so the returned path can be written to at once.
        createDirectories(imageDir);
        return imagePath.toString();
    }
    
    /**
     * ensure directory is exits
     *
     * @param dirPath creat path name
     */
    public static void createDirectories(String dirPath) {
        // Same recursive scheme as HttpFileDownloader.ensureDirectory: drop the last "/" segment,
        // create the missing parent chain, then mkdir this path. The path must contain "/".
        String filePath = dirPath.substring(0, dirPath.lastIndexOf("/"));
        File newFile = new File(dirPath);
        File newPath = new File(filePath);

        LogUtil.d(logTag, "-->path" + dirPath);
        if (!newPath.exists()) {
            createDirectories(filePath);
            newFile.mkdir();
        } else {
            newFile.mkdir();
        }
    }

    /**
     * 根据文件路径构建url
     *
     * @param type
     * @param imgPath
     * @return
     */
    public static String buildServerUrl(String type, String imgPath) {
        // With type "" and imgPath "a/b.jpg" the result is the base URL + "storemall/a/b.jpg"; an
        // empty imgPath returns "" and not a bare base URL.
        StringBuilder builder = new StringBuilder(api.ApiClient.getBaseUrl() + "storemall/");
        builder.append(type).append(imgPath);
        if (TextUtils.isEmpty(imgPath)) {
            return "";
        }
        return builder.toString();
    }

    public static String getServerUrl(String imgPath) {
        return buildServerUrl("", imgPath);
    }

    public static String getUserImageUrl(String imgPath) {
        if (TextUtils.isEmpty(userImageUrl)) {
            // Looked up only while the cached value is empty, so later changes in local data are
            // not seen while a value is cached.
            userImageUrl = LocalDataManager.getExistingInstance().getItemCodeByParentCode("QINIU_USER_IMGURL");
        }
        StringBuilder url = new StringBuilder(userImageUrl);
        url.append(imgPath);
        return url.toString();
    }

    public static String getUEditorImageUrl(String imgPath) {
        if (TextUtils.isEmpty(uEditorImageUrl)) {
            uEditorImageUrl = LocalDataManager.getExistingInstance().getItemCodeByParentCode("QINIU_UEDITOR_IMGURL");
        }
        // trim strips whitespace around the stored prefix; the user-image prefix above is used
        // untrimmed.
        StringBuilder url = new StringBuilder(uEditorImageUrl.trim());
        url.append(imgPath);
        return url.toString();
    }

    public static String getRemoteUrl(String imgPath) {
        return buildServerUrl("", imgPath);
    }

    /**
     * 以当前时间生成时间戳字符串
     *
     * @return
     */
    public static String getTimestampName() {
        // Produces year, month and day, an underscore, then hour, minute and second in the default
        // time zone, so two calls within the same second return the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return dateFormat.format(new Date());
    }

    /**
     * save the image to file
     *
     * @param bitmap
     * @param file
     */
    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality starts at 90 and drops by 10 per pass until the JPEG is no larger than 900 KB.
        // Because of integer division, up to 900 KB plus 1023 bytes still passes. Example: a 1.5
        // MB result at 90 is retried at 80, then 70, and so on.
        int options = 90;
        // 先以90的质量压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        // 由于图片一般很大,所以自适应压缩
        while (output.toByteArray().length / 1024 > 900) {
            output.reset(); // 重置baos即清空baos
            options -= 10;
            LogUtil.d(logTag, "options" + options);
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output); // 这里压缩options%，把压缩后的数据存放到baos中
        }
        // A write failure is only printed, and the caller is not told.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(output.toByteArray());
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * decode the image with a sample size
     *
     * @param filePath
     * @param viewWidth
     * @param viewHeigth
     * @return
     */
    public static Bitmap decodeSampledBitmap(String filePath, float viewWidth,
                                             float viewHeigth) {
        Bitmap bitmap = null;
        BitmapFactory.Options newOptions = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixel memory.
        newOptions.inJustDecodeBounds = true; // 设置仅读取图片的宽高
        // 无需加载到内存中
        newOptions.inPreferredConfig = Bitmap.Config.RGB_565; // 降低图片从ARGB888到RGB565
        // 读取图片的像素大小，根据这些来判断是否要进行采样
        BitmapFactory.decodeFile(filePath, newOptions);

        // This must be reset before the second decode; otherwise that decode also returns no
        // bitmap.
        newOptions.inJustDecodeBounds = false;// 恢复加载到内存，不然会返回一个空的图片
        int currentImgWidth = newOptions.outWidth;
        int currentImgHeight = newOptions.outHeight;
        // 默认情况，设置采样大小为1
        int simpleSize = 1;
        // Sampling keys off the longer side: a 4000x3000 image with viewWidth 1000 gives 4000/1000
        // = 4. A square image matches neither branch and is decoded at full size.
        if (currentImgWidth > currentImgHeight && currentImgWidth > viewWidth) {
            // 横向的图片，，压缩其与目标的比例作为采样参考
            simpleSize = (int) (newOptions.outWidth / viewWidth);
        } else if (currentImgWidth < currentImgHeight
                && currentImgHeight > viewHeigth) {
            // 竖向的图片，压缩
            simpleSize = (int) (newOptions.outHeight / viewHeigth);
        }
        // Keeps the sample size at least 1.
        if (simpleSize <= 0)
            simpleSize = 1;
        newOptions.inSampleSize = simpleSize;
        bitmap = BitmapFactory.decodeFile(filePath, newOptions);
        return bitmap;
    }

    /**
     * judge the image size is too large
     *
     * @param size
     * @param overSize
     * @return
     */
    public static boolean isOverSize(long size, int overSize) {
        boolean expectBoolean = false;
        // overSize is in megabytes; size 2,097,152 with overSize 2 gives true, because the
        // comparison is inclusive.
        long requreSize = (1024 * 1024) * overSize;
        if (size >= requreSize) {
            expectBoolean = true;
        }
        return expectBoolean;
    }

    /**
     * 保存压缩图片
     *
     * @param bitmap
     * @param bitName
     * @return The path of the current images
     */
    public static File saveBitmap(Bitmap bitmap, String bitName) {
        // getImagePath also creates the image folder before the file is opened.
        File file = new File(ImageFileUtility.getImagePath(bitName));
        try (BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                // The bitmap is recycled even on success, so the caller must not draw or reuse it
                // after this call.
                bitmap.recycle();
            }
        }
        return file;
    }

    /**
     * 根据Uri返回相应的图片转成Bitmap
     *
     * @param context
     * @param uri
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri)
            throws FileNotFoundException, IOException {
        // The content is read twice: once for the bounds only, then again from a reopened stream,
        // because the first decode consumed this one.
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;// 如果设置了此属性为true，允许你读取一个bitmap的边界，却不把它加载到内存中去
        onlyBoundsOptions.inDither = true;// optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        Bitmap bitmap = null;
        // Dimensions of -1 mean the bounds decode failed, so null is returned before any full
        // decode is attempted.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        int simpleSize = 1;

        // 图片分辨率以480x800为标准
        float targetWidth = 480f;
        float targetHeight = 800f;
        // Same longer-side rule against a 480x800 target: 1920x1080 gives 1920/480 = 4, while a
        // 960x1600 portrait gives 1600/800 = 2.
        if (originalWidth > originalHeight && originalWidth > targetWidth) {
            // 如果宽度大的话根据宽度固定大小缩放
            simpleSize = (int) (originalWidth / targetWidth);
        } else if (originalWidth < originalHeight && originalHeight > targetHeight) {
            // 如果高度高的话根据高度固定大小缩放
            simpleSize = (int) (originalHeight / targetHeight);
        }
        if (simpleSize <= 0)
            simpleSize = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = simpleSize; // 设置缩放比例
        bitmapOptions.inDither = true;// optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        input = context.getContentResolver().openInputStream(uri);
        bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        // The sampled bitmap then goes through compressBitmap, so the result is decoded again from
        // a JPEG of roughly 100 KB or less.
        bitmap = compressBitmap(bitmap);
        return bitmap;
    }

    /**
     * 质量压缩法:
     * 通过设置quality，对图片进行压缩
     *
     * @param bitmap
     * @return
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first check uses quality 100. Each later pass compresses at the current value and
        // then lowers it by 10, so the second pass reuses 100 before 90 is tried.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法
        int options = 100;
        // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned bitmap is a fresh decode of the compressed bytes; the input bitmap is not
        // recycled here.
        return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
    }

    public static void writeTextFile(String msg, String fileName) {
        try {
            String path = baseDir + "/" + fileName;
            File file = new File(path);
            // Folders are created only when the file is missing; an existing file is overwritten
            // from the start.
            if (!file.exists()) {
                createDirectories(baseDir);
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(msg.getBytes());
            }
        } catch (Exception e) {
            // Any failure, including a folder that could not be made, is only logged.
            LogUtil.error("测试", "Error on write File.");
        }
    }

    public static void saveTextFile(Context context, String msg, String fileName) {
        String filePathStr = ImageFileUtility.baseDir + File.separator
                + fileName;
        File myFile = new File(filePathStr);
        try {
            if (!myFile.exists()) {
                createDirectories(ImageFileUtility.baseDir);
            } else {
                // An existing file is deleted first; the writer, opened with append set to false,
                // then creates it anew.
                myFile.delete();
            }
            try (FileWriter writer = new FileWriter(myFile, false)) {
                writer.write(msg);
                writer.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source file does nothing and reports nothing; an existing file at newPath
            // is overwritten.
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1024];
                    while ( (byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("复制文件操作出错");
            e.printStackTrace();

        }

    }
}
