package com.seltatec.barter.ToolUtils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.seltatec.barter.R;
import com.youth.banner.loader.ImageLoader;

public class CustomRoundedImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        int radius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
