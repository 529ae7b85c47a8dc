/*
 * Puts Files and URIs into intents for other apps. From Android N (API 24) on, a File becomes a
 * FileProvider content URI, and the intent gets a read grant plus an optional write grant. On
 * older versions a plain file URI is used and no grant flags are added.
 */
package com.share.xiangshare.picker.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {

    public static Uri uriFromFile(Activity activity, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name followed by ".FileProvider". It must match a
            // provider that the app declares, or getUriForFile fails.
            String authority = activity.getPackageName() + ".FileProvider";
            uri = FileProvider.getUriForFile(activity, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
    public static void setIntentDataAndType(Activity activity, Intent intent, String type, File file, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProviderUtils.uriFromFile(activity, file);
            intent.setDataAndType(uri, type);
            // Read access is always granted. Write access is granted only when write is true.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Below API 24, file URIs are passed as they are, so no grant flags are needed.
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
    public static void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The caller's URI is set unchanged. The two branches differ only in whether grant
            // flags are added.
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(uri, type);
        }
    }
}
