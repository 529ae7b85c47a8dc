/*
 * Reads an image file's EXIF orientation tag and turns it into degrees.
 */
package com.share.xiangshare.picker.util;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Bitmap file helpers.
 */
public class BitmapUtils {

    /** Clockwise rotation (0, 90, 180 or 270) stored in the image file's EXIF orientation. */
    public static int getBitmapDegree(String path) {
        try {
            // A missing tag reads as NORMAL and gives 0. Flipped or transposed orientations also
            // fall to 0, and so does a file that cannot be read.
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
