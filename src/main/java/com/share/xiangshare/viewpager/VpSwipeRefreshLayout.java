/*
 * Filters SwipeRefreshLayout's touch interception by gesture direction. The first move past the
 * touch slop that is more horizontal than vertical marks the gesture as a pager drag. From then
 * until up or cancel, the layout declines to intercept, and every other event goes to the normal
 * refresh logic.
 */
package com.share.xiangshare.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout around a ViewPager: once a drag goes more sideways than down, it is left to
 * the pager until the finger lifts; only vertical pulls refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Smallest move, in pixels for this device, that the platform counts as a drag.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Lasts for the rest of one gesture; cleared on down, up and cancel.
     */
    private boolean mPagerDragging;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // A down starts a new gesture, so the flag left from the last one is cleared and
                // the start point is recorded.
                mPagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPagerDragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // A move of dx 30 and dy 10 with a slop of 24 counts as sideways; dx 20 and dy 5
                // is still within the slop and goes to the super call.
                if (dx > mTouchSlop && dx > dy) {
                    mPagerDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPagerDragging = false;
                break;
            default:
                break;
        }
        // Vertical or undecided moves fall through, so pull-to-refresh keeps working.
        return super.onInterceptTouchEvent(ev);
    }
}
