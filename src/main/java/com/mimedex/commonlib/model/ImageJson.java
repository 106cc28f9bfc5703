/*
 * Holds the two text fields imgList and filePath; toString prints both, even when they are null.
 */
package com.mimedex.commonlib.model;

public class ImageJson {
    public String imgList;
    public String filePath;

    @Override
    public String toString() {
        return "ImageJson{" +
                "filePath='" + filePath + '\'' +
                ", imgList='" + imgList + '\'' +
                '}';
    }
}
