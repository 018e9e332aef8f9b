// Stand-in for Banner 1.4 (com.youth.banner.loader), not served by any registry: loads one banner image into its view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, ImageView imageView);
}
