package com.share.xiangshare.photo.photoview;

import android.view.View;

/**
 * A callback to receive where the user taps on a ImageView.
 */
public interface OnViewTapListener {

    /**
     * Gives the tapped view and the tap position as x and y.
     */
    void onViewTap(View view, float x, float y);

}
