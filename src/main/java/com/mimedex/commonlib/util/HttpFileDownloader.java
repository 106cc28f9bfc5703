/*
 * Downloads a URL with a plain GET and saves the body to a path, returning that path, or "" when
 * the download does not succeed. Voice files go to a fixed folder below the external storage root.
 * A recursive helper creates that folder's directories before the path is handed back.
 */
package com.mimedex.commonlib.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 使用HTTP请求来下载文件
 */
public class HttpFileDownloader {
    /**
     * Read once when the class loads, so the voice folder path stays fixed unless hxvoiceDir is
     * reassigned.
     */
    private static final String externalStorageDir = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    public static String hxvoiceDir = externalStorageDir
            + "/demoshop/hxvoice/";

    /**
     * ".amr" is appended to the file name, and the folder is created before the download starts.
     */
    public static String downloadVoice(String urlStr, String fileName) {
        String voicePath = getVoicePath(fileName);
        return downloadFile(urlStr, voicePath);
    }

    /**
     * Returns the saved file's path only after a 200 response has been fully copied. A bad URL,
     * any other status or an I/O error returns "", and the exception is only printed.
     */
    public static String downloadFile(String urlStr, String savePath) {
        String fileName = "";
        URL url = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try {
            url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // 设置超时时间为5秒
            conn.setConnectTimeout(5 * 1000);
            // 设置请求方式为get
            conn.setRequestMethod("GET");
            // 判断请求Url是否成功
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
                File file = new File(savePath);
                fos = new FileOutputStream(file);

                //定义缓冲区
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                // Set last, so a transfer that fails midway still returns "" even though part of
                // the body may already be at savePath.
                fileName = file.getPath();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    /**
     * 确保路径存在
     *
     * @param dirPath
     */
    public static void ensureDirectory(String dirPath) {
        File newFile = null;
        File newPath = null;
        // For "/a/b/" the trailing slash gives the parent "/a/b", which then recurses to "/a", so
        // missing ancestors are made first, from the top down. The path must contain "/", or
        // substring throws.
        String filePath = dirPath.substring(0, dirPath.lastIndexOf("/"));
        newFile = new File(dirPath);
        newPath = new File(filePath);
        if (!newPath.exists()) {
            ensureDirectory(filePath);
            // The result of mkdir is ignored; it returns false when the directory already exists.
            newFile.mkdir();
        } else {
            newFile.mkdir();
        }
    }

    public static String getVoicePath(String fileName) {
        return buildFilePath(fileName, ".amr");
    }

    public static String getImagePath(String fileName) {
        return buildFilePath(fileName, ".jpeg");
    }

    // 在语音目录下拼接文件路径，并确保目录存在
    private static String buildFilePath(String fileName, String extension) {
        StringBuilder filePath = new StringBuilder(hxvoiceDir).append(fileName)
                .append(extension);
        ensureDirectory(hxvoiceDir);
        return filePath.toString();
    }
}
