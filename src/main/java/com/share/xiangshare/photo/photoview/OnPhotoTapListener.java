/*
 * Reports a tap on the photo along with its x and y values.
 */
package com.share.xiangshare.photo.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);

}
