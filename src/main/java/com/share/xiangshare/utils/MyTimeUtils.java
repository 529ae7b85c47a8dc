/*
 * Formats millisecond time stamps as text; a new SimpleDateFormat is made per call, so no
 * formatter is shared between threads.
 */
package com.share.xiangshare.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time stamp formatting.
 */
public class MyTimeUtils {

    /** Millisecond time stamp to "yyyy-MM-dd HH:mm:ss" in the device's zone. */
    public static String stampToDate(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(stamp));
    }
}
