/*
 * Reports a drag on the view as x and y deltas.
 */
package com.share.xiangshare.photo.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
