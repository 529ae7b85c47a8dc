/*
 * Adds no behavior to ScrollView; it exists only as its own type, with the code and XML
 * constructors.
 */
package com.share.xiangshare.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroll container of the product screen, holding a ViewPagerForScrollView that
 * takes its page's height.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from a layout file.
     */
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
