/*
 * Shows short or timed toasts from any thread by running the toast call on the main thread.
 */
package com.share.xiangshare.utils.windows;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 文件描述：Toast，可在任意线程调用
 */
public class ToastUtils {
    public static void showSafeToast(final Context context, final String msg) {
        // On the main thread the toast shows at once; otherwise it is posted to a handler on the
        // main looper and shows when that looper runs it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showUiToast(final Activity activity, final String msg, final int duration) {
        // runOnUiThread shows the toast at once when already on the UI thread, else queues it;
        // duration goes to Toast as given.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, duration).show());
    }
}
