/*
 * Holds static helpers over the window decor view, secure settings and storage state. Both
 * status-bar methods end in setStatusBarTextColor; the activity variant null-checks the activity
 * and passes on its window.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

/**
 * Status bar text colour, device id and storage checks.
 */
public class SystemUtils {

    /**
     * dark true gives dark status bar text and icons (for a light bar), false light ones. Below
     * API 23 the bar is left as it is.
     */
    public static void setStatusBarTextColor(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Reads the current flags and toggles only the light-status-bar bit, so other system
            // UI flags already set stay as they were.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarTextColor2(Activity activity, boolean dark) {
        if (activity != null) {
            setStatusBarTextColor(activity.getWindow(), dark);
        }
    }

    public static String getAndroidId(Context context) {
        // Returns the platform's ANDROID_ID string from secure settings for this context.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean existSDCard() {
        // True only when the external storage state is exactly mounted; read-only mounts and every
        // other state give false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
