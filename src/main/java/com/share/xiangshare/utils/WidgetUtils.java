/*
 * Sets a view's layout height and reads the screen width in pixels.
 */
package com.share.xiangshare.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizing helpers for views.
 */
public class WidgetUtils {

    public static void setWidgetHeight(View view, int height) {
        // Edits the view's current layout params and hands them back through setLayoutParams so it
        // is laid out again; a view with no params yet gives null here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Screen width in pixels. */
    public static int GetPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
