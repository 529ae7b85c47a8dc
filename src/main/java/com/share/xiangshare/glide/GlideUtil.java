/*
 * Wraps Glide calls that load a url or a resource into an ImageView, with optional rounded
 * corners, a placeholder, no caching or a circle crop. The shared options helper builds a fresh
 * RequestOptions on every call, so settings one caller adds never carry over to another.
 */
package com.share.xiangshare.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    public static void setImgView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImgView(Context context, int resId, ImageView imageView) {
        // Passing an int selects Glide's resource-id overload rather than the string one.
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * radius: corner radius in dp (0 = square corners); placeholder: drawable shown while loading
     * (0 = none).
     */
    public static void setPicture(Context context, ImageView imageView, String url, int radius, int placeholder) {
        Glide.with(context).load(url).apply(options(context, radius, placeholder)).into(imageView);
    }

    /**
     * Like setPicture, but always fetches the image again (no memory or disk cache).
     */
    public static void setPictureNoHuanCun(Context context, ImageView imageView, String url, int radius, int placeholder) {
        Glide.with(context).load(url)
                .apply(options(context, radius, placeholder)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    public static void setCirclePicture(Context context, ImageView imageView, String url) {
        // circleCropTransform takes no radius or placeholder, so this path offers neither.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    private static RequestOptions options(Context context, int radius, int placeholder) {
        RequestOptions options = new RequestOptions();
        // A zero or negative radius applies no transform, which leaves square corners.
        if (radius > 0) {
            // Converts dp to px, rounding to nearest: radius 5 at density 1.5 gives 7.5 + 0.5 =
            // 8.0, which is cast to 8.
            int px = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
            options = options.transform(new RoundedCorners(px));
        }
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        return options;
    }
}
