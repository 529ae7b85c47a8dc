/*
 * Colours an activity's status bar, optionally darkened toward black. The one-argument setColor
 * passes alpha 0, so the colour is applied unchanged.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Paints the status bar.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * color is a colour value; statusBarAlpha (0-255) darkens it with black, 0 keeps it as is.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // The bar colour only takes effect while the window draws system bar backgrounds and is
        // not translucent, so both flags change before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // keep is the fraction of each channel kept. Alpha 51 gives keep 0.8, so red 200 becomes
        // (int)(160 + 0.5) = 160. Alpha 255 gives black, and any darkened result is opaque.
        float keep = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
    }
}
