/*
 * Shifts a Date by whole minutes; negative minutes move it earlier.
 */
package com.share.xiangshare.utils;

import java.util.Date;

/**
 * Date arithmetic.
 */
public class DateUtil {

    public static Date addMinutes(Date date, long minutes) {
        return new Date(date.getTime() + minutes * 60 * 1000L);
    }
}
