/*
 * Receives drag, fling and pinch-scale gestures as deltas, velocities and scale factors.
 */
package com.share.xiangshare.photo.photoview;

interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);
}
