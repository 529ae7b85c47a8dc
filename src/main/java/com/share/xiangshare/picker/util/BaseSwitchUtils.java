/*
 * Static helpers that build Intents to open the picker's own screens and several system screens.
 * Each in-app screen gets its arguments in one Bundle stored under the extra key "data", keyed by
 * the constants declared here, so a sender and its receiving activity must use the same constant
 * for each value. Helpers that take a requestCode call startActivityForResult, so the caller's
 * onActivityResult receives the reply tagged with that code. Most system-screen helpers set
 * FLAG_ACTIVITY_NEW_TASK so that they also work when given a non-Activity Context.
 */
package com.share.xiangshare.picker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import com.share.xiangshare.picker.ImageCropActivity;
import com.share.xiangshare.picker.ImagePickerActivity;
import com.share.xiangshare.picker.ImagePreviewActivity;
import com.share.xiangshare.picker.ImagePreviewWithDeleteActivity;
import com.share.xiangshare.picker.PhotoActivity;
import com.share.xiangshare.picker.PhotoDetailActivity;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.bean.Photo;
import com.share.xiangshare.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class BaseSwitchUtils {

    /**
     * Key for the ArrayList of Photo parcelables read by the photo list and photo detail screens.
     */
    public static final String PHOTO_LIST = "photo_list";
    //图片释放位置
    public static final String PHOTO_LOCATION_X = "photo_location_x";
    public static final String PHOTO_LOCATION_Y = "photo_location_y";
    //图片大小
    public static final String PHOTO_WIDTH = "photo_width";
    public static final String PHOTO_HEIGHT = "photo_height";

    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String RES_ID = "res_id";

    /**
     * Request codes that the caller matches in onActivityResult; SwitchUtils adds codes 10 to 18,
     * which do not overlap these.
     */
    public static final int REQUEST_CODE_PERMISSION = 999;
    public static final int REQUEST_CODE_TAKE_PICTURE = 101;
    public static final int REQUEST_CODE_IMAGE_CROP = 102;
    public static final int REQUEST_CODE_IMAGE_PREVIEW = 103;

    /**
     * The trailing underscore makes this a different key from IMAGE_ITEM_LIST, so a value written
     * under one is not found under the other.
     */
    public static final String IMAGE_ITEM_LIST_ = "image_item_list_";
    public static final String IMAGE_ITEM = "image_item";
    public static final String IMAGE_ITEM_LIST = "image_item_list";
    public static final String TAKE_PICTURE = "take_picture";
    public static final String SHOW_TAKE_PICTURE = "show_take_picture";
    public static final String SHOW_CROP = "show_crop";
    public static final String MAX = "max";
    // 裁剪框宽度
    public static final String CROP_FOCUS_WIDTH = "crop_focus_width";
    // 裁剪框高度
    public static final String CROP_FOCUS_HEIGHT = "crop_focus_height";
    // 裁剪输出宽度
    public static final String CROP_OUTPUT_WIDTH = "crop_output_width";
    // 裁剪输出高度
    public static final String CROP_OUTPUT_HEIGHT = "crop_output_height";
    public static final String POSITION = "position";

    /**
     * Passes the three flags, the four crop sizes and the selection limit MAX to
     * ImagePickerActivity; the crop sizes are sent even when showCrop is false.
     */
    public static void toImagePicker(Activity activity, boolean takePicture,
                                     boolean showTakePicture, boolean showCrop,
                                     int cropFocusWidth, int cropFocusHeight,
                                     int cropOutputWidth, int cropOutputHeight,
                                     int max, int requestCode) {
        Bundle data = new Bundle();
        data.putBoolean(TAKE_PICTURE, takePicture);
        data.putBoolean(SHOW_TAKE_PICTURE, showTakePicture);
        data.putBoolean(SHOW_CROP, showCrop);
        data.putInt(CROP_FOCUS_WIDTH, cropFocusWidth);
        data.putInt(CROP_FOCUS_HEIGHT, cropFocusHeight);
        data.putInt(CROP_OUTPUT_WIDTH, cropOutputWidth);
        data.putInt(CROP_OUTPUT_HEIGHT, cropOutputHeight);
        data.putInt(MAX, max);
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends one ImageItem under IMAGE_ITEM, which putParcelable requires to be Parcelable, plus
     * the crop frame and output sizes.
     */
    public static void toImageCrop(Activity activity, ImageItem item,
                                   int cropFocusWidth, int cropFocusHeight,
                                   int cropOutputWidth, int cropOutputHeight,
                                   int requestCode) {
        Bundle data = new Bundle();
        data.putParcelable(IMAGE_ITEM, item);
        data.putInt(CROP_FOCUS_WIDTH, cropFocusWidth);
        data.putInt(CROP_FOCUS_HEIGHT, cropFocusHeight);
        data.putInt(CROP_OUTPUT_WIDTH, cropOutputWidth);
        data.putInt(CROP_OUTPUT_HEIGHT, cropOutputHeight);
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The preview screen receives MAX and POSITION in the data bundle, and its reply comes back
     * under requestCode.
     */
    public static void toImagePreview(Activity activity, int max, int position,
                                      ArrayList<ImageItem> displayImageList,
                                      ArrayList<ImageItem> selectedImageList,
                                      int requestCode) {
        Bundle data = new Bundle();
        data.putInt(MAX, max);
        data.putInt(POSITION, position);
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the image list under IMAGE_ITEM_LIST with the starting POSITION, and starts the screen
     * for a result so the caller hears back under requestCode.
     */
    public static void toImagePreviewWithDelete(Activity activity, int position,
                                                ArrayList<ImageItem> images,
                                                int requestCode) {
        Bundle data = new Bundle();
        data.putInt(POSITION, position);
        data.putParcelableArrayList(IMAGE_ITEM_LIST, images);
        Intent intent = new Intent(activity, ImagePreviewWithDeleteActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain startActivity with no result and no task flag; the title and the Photo list travel in
     * the data bundle.
     */
    public static void toPhoto(Context context, String title, ArrayList<Photo> photoList) {
        Bundle data = new Bundle();
        data.putString(TITLE, title);
        data.putParcelableArrayList(PHOTO_LIST, photoList);
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * location[0] and location[1] become PHOTO_LOCATION_X and PHOTO_LOCATION_Y, so the array needs
     * at least two entries or an ArrayIndexOutOfBoundsException is thrown before anything starts.
     */
    public static void toPhotoDetail(Context context, int position,
                                     ArrayList<Photo> photoList,
                                     int[] location,
                                     int width, int height) {
        Bundle data = new Bundle();
        data.putInt(POSITION, position);
        data.putParcelableArrayList(PHOTO_LIST, photoList);
        data.putInt(PHOTO_LOCATION_X, location[0]);
        data.putInt(PHOTO_LOCATION_Y, location[1]);
        data.putInt(PHOTO_WIDTH, width);
        data.putInt(PHOTO_HEIGHT, height);
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Starts an activity named by package and class strings; any exception, for example
     * ActivityNotFoundException for an unknown class, is caught and reported as false, and true
     * only means startActivity returned without throwing.
     */
    public static boolean toWhere(Context context, String packageName,
                                  String clsName, Bundle data) {
        try {
            Intent intent = new Intent();
            intent.setClassName(packageName, clsName);
            // 第一次启动传递过来的上下文对象不是Activity的实例，需要设置setFlags
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The data extra is attached only when a Bundle is given, so the target sees no "data"
            // extra at all for null.
            if (data != null) {
                intent.putExtra("data", data);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 拍照
    public static void toSystemTakePicture(Activity activity,
                                           Uri imageUri,
                                           int requestCode) {
        // With EXTRA_OUTPUT set, the camera app writes the full-size picture to imageUri, so the
        // caller reads the photo from that Uri after the REQUEST_CODE result arrives.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 插入通讯录
     *
     * @param activity Activity
     * @param name     姓名
     * @param phone    电话号码
     */
    public static void toSystemContacts(Context activity, String name, String phone) {
        // Opens the contacts app to add the values to a new or existing contact; the extras
        // "name", "phone" and "phone_type" are the string values of the
        // ContactsContract.Intents.Insert keys.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType("vnd.android.cursor.item/raw_contact");
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("phone_type", 2);//第一个电话类型
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 跳转到系统设置
     *
     * @param context 上下文
     */
    public static void toSystemSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // 第一次启动传递过来的上下文对象不是Activity的实例，需要设置setFlags
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到应用设置
     *
     * @param context     上下文
     * @param pkgScheme   包名
     */
    public static void toSystemAppSetting(Context context, String pkgScheme) {
        // For example, pkgScheme "a.b" gives the Uri "package:a.b", which selects that app's
        // details page.
        Uri uri = Uri.parse("package:" + pkgScheme);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // 第一次启动传递过来的上下文对象不是Activity的实例，需要设置setFlags
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到浏览器
     *
     * @param context   上下文
     * @param url       网页地址
     */
    public static void toSystemBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // 第一次启动传递过来的上下文对象不是Activity的实例，需要设置setFlags
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 拨打电话
     *
     * @param context   上下文
     * @param number    电话号码
     */
    public static void toSystemCall(Context context, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // 第一次启动传递过来的上下文对象不是Activity的实例，需要设置setFlags
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 系统应用卸载界面
     *
     * @param context     上下文
     * @param pkgScheme   包名
     */
    public static void toSystemUninstall(Context context, String pkgScheme) {
        Uri uri = Uri.parse("package:" + pkgScheme);
        // Asks the system to uninstall the package named in the "package:" Uri, with the user
        // confirming on the system screen.
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        // 第一次启动传递过来的上下文对象不是Activity的实例，需要设置setFlags
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 系统应用安装界面
     *
     * @param context   上下文
     * @param file      安装包文件
     */
    public static void toSystemInstall(Context context, File file) {
        //如果放在应用内部存储，需要修改文件权限为644：安装器可读，只有本应用可写
        if (file.getAbsolutePath().contains(context.getFilesDir().getAbsolutePath())) {
            // Files under getFilesDir are private to the app, so they are made readable to the
            // installer first; the check is a substring match on the absolute path.
            chmod("644", file.getAbsolutePath());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 必须添加下面代码才能弹出更新界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //授予临时Uri读权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 表明不检查未知APP
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        // On API 24 and above the read grant lets the installer open the Uri returned by
        // FileUtils.createUri; the MIME type marks it as an APK.
        intent.setDataAndType(FileUtils.createUri(context, file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
        // Ends the app's own process right after handing the install Intent to the system, so no
        // code after this call runs and nothing is saved.
        Process.killProcess(Process.myPid());
    }
    /**
     * Runtime.exec starts the shell command and returns without waiting for it to finish; only an
     * IOException at launch is caught, and it is printed.
     */
    private static void chmod(String permission, String path) {
        try {
            String command = "chmod " + permission + " " + path;
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
