/*
 * Replaces the height constraint at measure time so that the list lays out every one of its rows.
 */
package com.share.xiangshare.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for use inside a scroll view: it measures itself tall enough for all its rows, so
 * the outer view does the scrolling.
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's heightSpec is ignored; AT_MOST with Integer.MAX_VALUE >> 2, which is
        // 536870911, lets the list grow to its content while the size still fits in the 30 bits a
        // MeasureSpec has for it.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
