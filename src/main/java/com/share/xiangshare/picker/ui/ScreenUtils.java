/*
 * Reads sizes from the system and display metrics; nothing is cached.
 */
package com.share.xiangshare.picker.ui;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    /** Height of the system status bar, 0 when the system names none. */
    public static int getStatusBarHeight() {
        // The system resources, not the app's, hold the framework status_bar_height dimen.
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
