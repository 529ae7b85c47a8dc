/*
 * Checks a group of runtime permissions before a request is made and checks the results after one.
 */
package com.share.xiangshare.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for a list of permissions asked together.
 */
public class PermissionUtils {

    public enum PermissionState {
        /** every permission is held */
        GRANTED,
        /** some are missing and have not been refused yet: ask */
        DENIED,
        /** some were refused before: only the system settings can grant them */
        DENIED_TOO
    }

    public static PermissionState checkPermissionList(Activity activity, String[] permissions) {
        PermissionState state = PermissionState.GRANTED;
        // The first missing permission for which shouldShowRequestPermissionRationale is true
        // returns DENIED_TOO at once; other missing ones only mark DENIED and the loop goes on.
        // With CAMERA held and a storage permission missing without rationale, the result is
        // DENIED, and an empty array yields GRANTED.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return PermissionState.DENIED_TOO;
                }
                state = PermissionState.DENIED;
            }
        }
        return state;
    }

    /** True only when every requested permission was granted. */
    public static boolean checkPermissionResult(int[] grantResults) {
        // Android delivers an empty array when the request was interrupted, so that case counts as
        // not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
