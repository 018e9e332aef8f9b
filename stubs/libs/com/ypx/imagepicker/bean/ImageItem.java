// Stand-in for YImagePicker (com.ypx.imagepicker.bean), not served by any registry: one picked image file.
package com.ypx.imagepicker.bean;

public class ImageItem {

    public String path;

    public String getPath() {
        return path;
    }
}
