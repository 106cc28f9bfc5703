package com.mimedex.commonlib.util;

import android.content.Context;

import encoding.StringCodec;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 写方法：
 * writePrivateFile（）
 * <p>
 * 读方法：
 * readPrivateFile()
 * readAssetFile()
 */
public class AppFileStorage {

    /**
     * 写数据到文件
     *
     * @param data
     * @param out
     * @throws IOException
     */
    private static void writeString(String data, FileOutputStream out)
            throws IOException {
        // Uses the platform default charset, and readPrivateFile decodes with the same default.
        byte[] bytes = data.getBytes();// 将text字符串转换为字节流
        out.write(bytes);// 将字节流写入到文件中
        // The stream is closed here, so callers must not write to it afterwards.
        out.close();// 关闭输出流
    }

    /**
     * 以私有模式写数据
     *
     * @param context
     * @param filePath
     * @param data
     * @throws Exception
     */
    public static void writePrivateFile(Context context, String filePath,
                                        String data) throws Exception {
        // Context.MODE_PRIVATE: the file is replaced rather than appended, and it sits
        // in this app's private file area.
        FileOutputStream out = context.openFileOutput(filePath, Context.MODE_PRIVATE);// 以私人模式打开文件输出流

        writeString(data, out);
    }

    public static String readPrivateFile(Context context, String filePath)
            throws Exception {
        // Throws FileNotFoundException when the file was never written. Reads to end of stream
        // before decoding.
        FileInputStream in = context.openFileInput(filePath);// 使用openFileInput()获取文件输入流

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = -1;

        try {
            while ((length = in.read(buffer)) != -1) {
                stream.write(buffer, 0, length);
            }
        } finally {
            in.close();
        }

        byte[] bytes = stream.toByteArray();
        return new String(bytes);
    }

    /**
     * 从assets目录中读取某个文件内容
     *
     * @param context
     * @param fileName 如有路径则带上路径，如"data/dd.txt"
     * @return
     */
    public static String readAssetFile(Context context, String fileName) {
        String result = "";
        try (InputStream is = context.getResources().getAssets().open(fileName)) {

            // The buffer is sized from available() and filled completely by readFully. Any
            // exception is printed and leaves result as "".
            int size = is.available();

            //Read the entire asset into a local byte buffer
            byte[] buffer = new byte[size];
            new DataInputStream(is).readFully(buffer);

            result = StringCodec.decode(buffer, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
