/*
 * A ViewPager that ignores all touch input. Returning false from onInterceptTouchEvent leaves
 * events to the children, and returning false from onTouchEvent means the pager never consumes a
 * swipe itself.
 */
package com.share.xiangshare.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager. It does not follow the finger: the bottom tabs choose the page through
 * setCurrentItem, and horizontal drags stay with the pages' own content.
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * False here also returns an unhandled gesture to the parent, so the page changes only when
     * code calls setCurrentItem.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
