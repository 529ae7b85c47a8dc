/*
 * Reads images from MediaStore through a CursorLoader bound to the activity's LoaderManager and
 * groups them by parent directory for the picker. The constructor chooses the loader id by whether
 * a category is given, onCreateLoader turns that id into a query, and onLoadFinished turns each
 * cursor row into an ImageItem, puts it in a folder and passes the folders to OnLoadListener. The
 * same mFolderList instance is cleared and refilled on each delivery, so the listener gets the
 * same list object every time, with new contents.
 */
package com.share.xiangshare.picker.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.share.xiangshare.picker.bean.ImageFolder;
import com.share.xiangshare.picker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDataUtils implements LoaderManager.LoaderCallbacks<Cursor> {

    private FragmentActivity mActivity;
    private ArrayList<ImageFolder> mFolderList = new ArrayList<>();
    private static final int LOAD_ALL = 0;
    private static final int LOAD_CATEGORY = 1;
    /**
     * Columns are read by position below: index 1 is the file path, used for filtering and
     * grouping, and index 6 is the time added, used for sorting.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED};
    private OnLoadListener mListener;

    public ImageDataUtils(FragmentActivity activity, String category, OnLoadListener listener) {
        mActivity = activity;
        mListener = listener;

        //初始化，加载所有图片
        LoaderManager loaderManager = LoaderManager.getInstance(activity);
        // TextUtils.isEmpty is true for both null and "", and both load every image; any other
        // value is passed to onCreateLoader under the "path" key.
        if (TextUtils.isEmpty(category)) {
            loaderManager.initLoader(LOAD_ALL, null, this);
            //按文件夹加载
        } else {
            Bundle args = new Bundle();
            args.putString("path", category);
            loaderManager.initLoader(LOAD_CATEGORY, args, this);
        }
    }

    /**
     * Both branches query the external images table sorted by time added, newest first; only
     * LOAD_CATEGORY adds a path filter.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        CursorLoader loader;
        if (id == LOAD_ALL) {
            //所有图片
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String sortOrder = IMAGE_PROJECTION[6] + " DESC";
            loader = new CursorLoader(
                    mActivity,
                    imageUri,
                    IMAGE_PROJECTION,
                    null,
                    null,
                    sortOrder);
        } else {
            //按文件夹加载图片
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String selection = IMAGE_PROJECTION[1] + " like ?";
            // The value is wrapped in % on both sides, so it matches anywhere in the path:
            // category "Camera" becomes "%Camera%" and matches
            // "/storage/emulated/0/DCIM/Camera/a.jpg".
            String[] selectionArgs = {"%" + args.getString("path") + "%"};
            String sortOrder = IMAGE_PROJECTION[6] + " DESC";
            loader = new CursorLoader(
                    mActivity,
                    imageUri,
                    IMAGE_PROJECTION,
                    selection,
                    selectionArgs,
                    sortOrder);
        }
        return loader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        ArrayList<ImageItem> allImageList;
        // Clearing first keeps a second delivery from duplicating folders; a null cursor leaves
        // the list empty and the listener still receives it.
        mFolderList.clear();
        if (data != null) {

            allImageList = new ArrayList<>();
            //解析数据
            // A recreated picker is handed the same cursor again, already read to its end.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                //名称
                String name = data.getString(
                        data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                //路径
                String path = data.getString(
                        data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                File file = new File(path);
                // Rows whose file is missing or zero bytes are skipped, so they appear neither in
                // the full list nor in any folder.
                if (file.exists() && file.length() > 0) {
                    //大小
                    long size = data.getLong(
                            data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    //宽度
                    int width = data.getInt(
                            data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                    //高度
                    int height = data.getInt(
                            data.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
                    //类型
                    String mimeType = data.getString(
                            data.getColumnIndexOrThrow(IMAGE_PROJECTION[5]));
                    //添加时间
                    long addTime = data.getLong(
                            data.getColumnIndexOrThrow(IMAGE_PROJECTION[6]));
                    ImageItem imageItem = new ImageItem(name, path, size, width, height, mimeType, addTime);
                    // 加入所有图片列表
                    allImageList.add(imageItem);
                    //文件夹处理
                    File folderFile = new File(path).getParentFile();
                    ImageFolder imageFolder = new ImageFolder();
                    imageFolder.name = folderFile.getName();
                    imageFolder.path = folderFile.getAbsolutePath();
                    imageFolder.selected = false;
                    // contains and indexOf use ImageFolder's equals; when a folder is new, its
                    // first image becomes the cover, which is the newest one because of the DESC
                    // sort.
                    if (mFolderList.contains(imageFolder)) {
                        List<ImageItem> imageList = mFolderList.get(mFolderList.indexOf(imageFolder)).imageList;
                        imageList.add(imageItem);
                    } else {
                        ArrayList<ImageItem> imageList = new ArrayList<>();
                        imageList.add(imageItem);
                        imageFolder.cover = imageItem;
                        imageFolder.imageList = imageList;
                        mFolderList.add(imageFolder);
                    }
                }
            }
            //插入“所有图片”文件夹处理
            if (data.getCount() > 0 && allImageList.size() > 0) {
                ImageFolder folder = new ImageFolder("所有图片", "/",
                        allImageList.get(0), allImageList, true);
                mFolderList.add(0, folder);
            }
        }
        if (mListener != null) {
            mListener.onLoadFinished(mFolderList);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * Called with the folder list after each load; if an "all images" folder exists, it comes
     * first.
     */
    public interface OnLoadListener {
        void onLoadFinished(List<ImageFolder> folderList);
    }

}
