/*
 * An image view that, after normal measuring, forces its height to match its measured width, so it
 * always draws as a square whose size comes from its width.
 */
package com.share.xiangshare.picker.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //使imageview大小一致,如果height和width不一致，就要它们保持一致
        if (getMeasuredHeight() != getMeasuredWidth()) {
            // Width wins: a 200x300 result becomes 200x200, whatever height the parent asked for.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
