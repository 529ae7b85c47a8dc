/*
 * Reads and writes single values in one private SharedPreferences file named by PREFERENCE_NAME,
 * so every caller shares one store and keys must not clash across types.
 */
package com.share.xiangshare.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 文件描述：本地存储（token、user_id、is_first、xieyi 等）
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "xiangshare";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write reached storage, so callers
        // get a result but block the calling thread.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads -1, so a stored -1 cannot be told apart from a missing one.
        return prefs(context).getInt(key, -1);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
