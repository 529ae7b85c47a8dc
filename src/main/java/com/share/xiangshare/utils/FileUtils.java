/*
 * Creates files named with a time stamp and turns files into Uris, choosing a content Uri or a
 * file Uri by API level.
 */
package com.share.xiangshare.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * File helpers. Uris handed to other apps go through the manifest's FileProvider from API 24 on.
 */
public class FileUtils {

    /** Authority of the FileProvider declared in AndroidManifest.xml (paths in res/xml/file_paths.xml). */
    private static final String AUTHORITY = "com.guaishou.fulixingqiu.fileprovider";

    /**
     * Creates an empty file named prefix + current time + suffix in directory, making the directory
     * first when needed. Returns null when the file cannot be created.
     */
    public static File createFile(File directory, String prefix, String suffix) {
        // Returns null when the directory is missing and cannot be made; an existing directory
        // skips mkdirs.
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        // For prefix IMG_ and suffix .jpg, the name is IMG_ followed by the current millisecond
        // count and then .jpg.
        File file = new File(directory, prefix + System.currentTimeMillis() + suffix);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static Uri createUri(Context context, File file) {
        // From API 24 on, a file Uri handed to another app throws FileUriExposedException; the
        // file must lie under a path configured for AUTHORITY, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
