// Stand-in for Banner 1.4 (com.youth.banner.loader), not served by any registry: makes the view for one banner image and loads the image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
