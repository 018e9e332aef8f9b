// Stand-in for YImagePicker (com.ypx.imagepicker), not served by any registry, an image picker device: it picks nothing
// by itself. The files handed to the static hook preparePick(String...) are what the next pick delivers.
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    private static String[] preparedPaths;

    public static void preparePick(String... paths) {
        preparedPaths = paths;
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        MultiPickerBuilder builder = new MultiPickerBuilder(preparedPaths);
        preparedPaths = null;
        return builder;
    }
}
