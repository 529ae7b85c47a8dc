/*
 * The banner library calls displayImage for each item. path is passed on as it is, so Glide
 * decides how to load whatever object it holds.
 */
package com.share.xiangshare.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image (a url) through Glide.
 */
public class BannerLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
