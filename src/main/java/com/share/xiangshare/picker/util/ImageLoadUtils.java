/*
 * Wraps Glide to show images in an ImageView with a loading placeholder and an error image. The
 * short overloads fill in default mipmap resources and delegate to the four-argument versions,
 * which build RequestOptions and load a String url, a resource id, a File or a Bitmap;
 * displayCircleImage also crops the image to a circle.
 */
package com.share.xiangshare.picker.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.share.xiangshare.R;

import java.io.File;

public class ImageLoadUtils {

    public static void displayNormalImage(String url, ImageView imageView) {
        // This overload uses R.mipmap.load as its placeholder, while the other short overloads use
        // R.mipmap.bg_image_loading.
        displayNormalImage(R.mipmap.load, R.mipmap.bg_image_error, url, imageView);
    }

    public static void displayCircleImage(String url, ImageView imageView) {
        displayCircleImage(R.mipmap.bg_image_loading, R.mipmap.bg_image_error, url, imageView);
    }

    /**
     * An int resource id passed with just an ImageView is boxed and lands here, since no (int,
     * ImageView) overload exists.
     */
    public static void displayNormalImage(Integer resourceId, ImageView imageView) {
        displayNormalImage(R.mipmap.bg_image_loading, R.mipmap.bg_image_error, resourceId, imageView);
    }

    public static void displayNormalImage(File file, ImageView imageView) {
        displayNormalImage(R.mipmap.bg_image_loading, R.mipmap.bg_image_error, file, imageView);
    }

    public static void displayNormalImage(Bitmap bitmap, ImageView imageView) {
        displayNormalImage(R.mipmap.bg_image_loading, R.mipmap.bg_image_error, bitmap, imageView);
    }

    public static void displayNormalImage(int placeholderId, int errorId, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);
        // Glide.with ties the request to the view's context lifecycle, and into replaces any
        // earlier request on the same view, so a reused view shows only its latest image.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void displayCircleImage(int placeholderId, int errorId, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        // circleCropTransform gives options that crop to a circle; the placeholder and error image
        // are then added to those options.
        RequestOptions options = requestOptions.circleCropTransform()
                .placeholder(placeholderId)
                .error(errorId);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void displayNormalImage(int placeholderId, int errorId, Integer resourceId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);
        Glide.with(imageView.getContext())
                .load(resourceId)
                .apply(options)
                .into(imageView);
    }

    public static void displayNormalImage(int placeholderId, int errorId, File file, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);
        Glide.with(imageView.getContext())
                .load(file)
                .apply(options)
                .into(imageView);
    }

    public static void displayNormalImage(int placeholderId, int errorId, Bitmap bitmap, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);
        // The Bitmap is already in memory, so it is shown directly; the error image appears only
        // if Glide fails to display it.
        Glide.with(imageView.getContext())
                .load(bitmap)
                .apply(options)
                .into(imageView);
    }

}
