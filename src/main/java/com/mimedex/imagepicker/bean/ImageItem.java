package com.mimedex.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked or taken image: its file path, file name and time taken (ms).
 */
public class ImageItem implements Serializable {
    public String path;
    public String name;
    public long time;

    public ImageItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }
}
