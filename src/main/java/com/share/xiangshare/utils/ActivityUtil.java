/*
 * Navigation helper that builds an explicit Intent from the given activity to a target class and
 * starts it.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtil {

    /**
     * Opens the screen cls on top of activity, with no extras.
     */
    public static void switchTo(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
