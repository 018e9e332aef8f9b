// Stand-in for YImagePicker (com.ypx.imagepicker.bean), not served by any registry: the file types a pick may show.
package com.ypx.imagepicker.bean;

public enum MimeType {
    JPEG
}
