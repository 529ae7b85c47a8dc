/*
 * Measures the page view registered for the chosen position with no height limit, then measures
 * the pager at exactly that height. resetHeight stores the position and requests a layout, so the
 * height follows the page only after resetHeight is called on each change.
 */
package com.share.xiangshare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager placed inside a ScrollView: it takes the height of the page at the position last given
 * to resetHeight, so each tab is as tall as its own content. Pages hand in their root view with
 * setObjectForPosition.
 */
public class ViewPagerForScrollView extends ViewPager {

    /**
     * Page views by position; a later registration for the same position replaces the earlier one.
     */
    private final Map<Integer, View> mPages = new HashMap<>();
    /**
     * Position whose page sets the height; 0 until resetHeight is called.
     */
    private int mCurrent;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no view registered for the position, the parent's height spec is used unchanged.
        View page = mPages.get(mCurrent);
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height, for example 1800 px on a
            // shorter screen, and the pager then takes that height exactly.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        mCurrent = current;
        // requestLayout makes onMeasure run again with the new position.
        requestLayout();
    }

    public void setObjectForPosition(View view, int position) {
        mPages.put(position, view);
    }
}
