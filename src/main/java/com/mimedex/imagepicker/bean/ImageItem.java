package com.mimedex.imagepicker.bean;

/**
 * One picked or taken image: the path of its file.
 */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
