package com.share.xiangshare.photo.photoview;

import android.view.MotionEvent;

/**
 * Return true to consume the fling. The listener gets both the down and up events and the velocity
 * on each axis.
 */
public interface OnSingleFlingListener {

    /**
     * If the user fling the photo, a fling event will be fired
     *
     * @param start         - The starting event (ACTION_DOWN)
     * @param end           - The ending event (ACTION_UP)
     * @param velocityX     - The speed at the X axis measured in px/sec
     * @param velocityY     - The speed at the Y axis measure in px/sec
     * @return              - true if task has consumed this event, false otherwise
     */
    boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY);

}
