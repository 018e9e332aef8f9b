// Stand-in for YImagePicker (com.ypx.imagepicker.data), not served by any registry: told the picked images.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;

import java.util.ArrayList;

public interface OnImagePickCompleteListener2 {

    void onImagePickComplete(ArrayList<ImageItem> items);

    void onPickFailed(PickerError error);
}
