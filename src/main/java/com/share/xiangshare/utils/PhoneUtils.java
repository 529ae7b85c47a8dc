/*
 * Reads the screen width in pixels from the context's display metrics, with no state of its own.
 */
package com.share.xiangshare.utils;

import android.content.Context;

public class PhoneUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
