// Stand-in for YImagePicker (com.ypx.imagepicker.builder), not served by any registry, an image picker device:
// pick delivers on the main thread, up to the max count, the files prepared through ImagePicker.preparePick, and
// nothing when none were prepared. The other settings only shape the real picker's screen.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;

public class MultiPickerBuilder {

    private final String[] paths;
    private int maxCount = 9;

    public MultiPickerBuilder(String[] paths) {
        this.paths = paths;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(MimeType... mimeTypes) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder showCameraOnlyInAllMediaSet(boolean onlyInAllMediaSet) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean imageOrVideoType) {
        return this;
    }

    public MultiPickerBuilder setSingleCropCutNeedTop(boolean cropCutNeedTop) {
        return this;
    }

    public void pick(Activity activity, final OnImagePickCompleteListener2 listener) {
        if (paths == null) {
            return;
        }
        final ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < paths.length && i < maxCount; i++) {
            ImageItem item = new ImageItem();
            item.path = paths[i];
            items.add(item);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onImagePickComplete(items);
            }
        });
    }
}
