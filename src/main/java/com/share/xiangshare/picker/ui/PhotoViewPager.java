/*
 * Passes touch interception to ViewPager and turns its IllegalArgumentException into a plain
 * refusal.
 */
package com.share.xiangshare.picker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable PhotoView pages. A pinch that ends on a page lets a pointer go that the
 * pager still tracks, and ViewPager then throws "pointerIndex out of range"; such an event is
 * dropped instead.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false means the pager does not take this event, so it stays with the page
            // underneath.
            return false;
        }
    }
}
