/*
 * Lets the user pick pictures or take one with the camera, can send a single picture through the
 * crop screen, and returns the result as "image_item_list" in a "data" bundle. After onCreate
 * reads its options, a permission check gates everything: once granted, it either opens the camera
 * at once or loads the folders, and the first folder fills the grid. The grid adapter, the preview
 * screen and the folder dialog share the two static lists of shown and selected items. Results
 * from camera, crop and preview return through onActivityResult, which either finishes or
 * continues the flow.
 */
package com.share.xiangshare.picker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.adapter.ImagePickerAdapter;
import com.share.xiangshare.picker.adapter.ImagePickerFolderAdapter;
import com.share.xiangshare.picker.bean.ImageFolder;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.util.BaseSwitchUtils;
import com.share.xiangshare.picker.util.ImageDataUtils;
import com.share.xiangshare.utils.FileUtils;
import com.share.xiangshare.utils.PermissionUtils;
import com.share.xiangshare.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends AppCompatActivity implements
        ImagePickerAdapter.OnItemClickListener,
        View.OnClickListener,
        ImageDataUtils.OnLoadListener {

    /**
     * All three permissions are checked and requested as one list.
     */
    private static final String[] PERMISSION_LIST = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    GridView mGridView;
    ImagePickerAdapter mAdapter;
    Button mOkView;
    TextView mFolderView;
    Button mPreviewView;
    Dialog mDialog;

    // 全部图片文件夹
    List<ImageFolder> mAllImageList = new ArrayList<>();
    // 展示的图片
    static ArrayList<ImageItem> mDisplayImageList = new ArrayList<>();

    /**
     * Kept in a field, and in the saved state, because the camera result callback carries no path.
     * takePictureOk reads this file.
     */
    File mTakeImageFile;

    /**
     * Maximum number of pictures that can be selected, passed to both the grid adapter and the
     * preview screen.
     */
    int mMax;
    /**
     * Static, like the shown list, so the preview screen can read and change this same selection
     * directly.
     */
    static ArrayList<ImageItem> mSelectedImageList = new ArrayList<>();

    /**
     * mTakePicture opens the camera instead of the grid, so a cancelled camera or crop screen then
     * closes the picker. mShowTakePicture is only passed to the adapter. mShowCrop sends a single
     * chosen or taken picture through the crop screen.
     */
    boolean mTakePicture;
    boolean mShowTakePicture;
    boolean mShowCrop;
    /**
     * Crop frame and output sizes; they are only forwarded to the crop screen.
     */
    int mCropFocusWidth;
    int mCropFocusHeight;
    int mCropOutputWidth;
    int mCropOutputHeight;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code continues one step of the flow; any other code is ignored.
        switch (requestCode) {
            case BaseSwitchUtils.REQUEST_CODE_TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    takePictureOk();
                } else {
                    if (mTakePicture) {
                        // In camera-only mode a cancelled shot closes the picker without setting a
                        // result, so the caller gets RESULT_CANCELED.
                        finish();
                    }
                }
                break;
            case BaseSwitchUtils.REQUEST_CODE_IMAGE_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop screen returns one item, which is wrapped in a one-element list so
                    // the caller gets the same "image_item_list" shape as on the uncropped path.
                    Bundle bundle = data.getBundleExtra("data");
                    ArrayList<ImageItem> imageItemList = new ArrayList<>();
                    imageItemList.add(bundle.getParcelable("image_item"));

                    bundle = new Bundle();
                    bundle.putParcelableArrayList("image_item_list", imageItemList);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("data", bundle));
                    finish();
                } else {
                    if (mTakePicture) {
                        finish();
                    }
                }
                break;
            case BaseSwitchUtils.REQUEST_CODE_IMAGE_PREVIEW:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getBundleExtra("data");
                    ArrayList<ImageItem> imageItemList = bundle.getParcelableArrayList("image_item_list");
                    // The preview's selection replaces this one, and the OK click is then
                    // replayed, so finishing in the preview goes through the same crop-or-return
                    // choice as finishing here.
                    mSelectedImageList.clear();
                    mSelectedImageList.addAll(imageItemList);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.updateButton();
                    mOkView.performClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_image_picker);
        // The lists are static for the preview screen; a new picker starts from an empty grid and
        // selection instead of the last picker's.
        mDisplayImageList.clear();
        mSelectedImageList.clear();

        SystemUtils.setStatusBarTextColor(getWindow(), true);

        Bundle bundle = getIntent().getBundleExtra("data");
        // A missing key yields false or 0, so an absent option is off and mMax is 0.
        mTakePicture = bundle.getBoolean("take_picture");
        mShowTakePicture = bundle.getBoolean("show_take_picture");
        mShowCrop = bundle.getBoolean("show_crop");
        mCropFocusWidth = bundle.getInt("crop_focus_width");
        mCropFocusHeight = bundle.getInt("crop_focus_height");
        mCropOutputWidth = bundle.getInt("crop_output_width");
        mCropOutputHeight = bundle.getInt("crop_output_height");
        mMax = bundle.getInt("max");
        if (savedInstanceState != null) {
            // Restores the camera target after the activity was recreated, for example while the
            // camera app was in front.
            mTakeImageFile = (File) savedInstanceState.getSerializable("take_image_file");
        }

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mOkView = findViewById(R.id.button_ok);
        mGridView = findViewById(R.id.grid);
        mFolderView = findViewById(R.id.text_folder);
        mPreviewView = findViewById(R.id.button_preview);

        mOkView.setOnClickListener(this);
        findViewById(R.id.linear_navigation).setOnClickListener(this);
        findViewById(R.id.relative_folder).setOnClickListener(this);
        mPreviewView.setOnClickListener(this);

        // The adapter is handed the static lists and the OK and preview buttons; when the lists
        // change elsewhere in this class, its notifyDataSetChanged and updateButton are called.
        mAdapter = new ImagePickerAdapter(this,
                mMax,
                mShowTakePicture,
                mOkView, mPreviewView,
                mDisplayImageList,
                mSelectedImageList);
        mGridView.setAdapter(mAdapter);

        // The folder load and the camera start only from here, after the permission check.
        checkPermission();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("take_image_file", mTakeImageFile);
    }

    private void checkPermission() {
        // GRANTED proceeds at once; DENIED asks the system and continues in
        // onRequestPermissionsResult; DENIED_TOO goes straight to the settings dialog.
        switch (PermissionUtils.checkPermissionList(this, PERMISSION_LIST)) {
            case GRANTED:
                permissionOk();
                break;
            case DENIED:
                // 获取权限
                ActivityCompat.requestPermissions(this, PERMISSION_LIST, BaseSwitchUtils.REQUEST_CODE_PERMISSION);
                break;
            case DENIED_TOO:
                // 跳转到设置页面
                toSetting();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this picker's own request code is handled, and any refusal leads to the settings
        // dialog.
        if (requestCode == BaseSwitchUtils.REQUEST_CODE_PERMISSION) {
            if (PermissionUtils.checkPermissionResult(grantResults)) {
                permissionOk();
            } else {
                // 跳转到设置页面
                toSetting();
            }
        }
    }

    private void permissionOk() {
        if (mTakePicture) {
            // A picker recreated while the camera is open waits for that camera's answer.
            if (mTakeImageFile == null) {
                takePicture();
            }
        } else {
            // The loader calls back onLoadFinished on this activity; the object itself is not
            // kept.
            new ImageDataUtils(this, "", this);
        }
    }

    private void toSetting() {
        // Both buttons finish the picker and the dialog cannot be cancelled, so the picker never
        // stays open past this dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(getString(R.string.app_name) + " 需要\n" +
                        "读写手机存储\n" +
                        "访问摄像头设备\n" +
                        "否则会影响绝大部分功能使用, 请到 \"应用信息 -> 权限\" 中设置")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseSwitchUtils.toSystemAppSetting(ImagePickerActivity.this, getPackageName());
                        finish();
                    }
                })
                .setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @Override
    public void onItemClick(int which, int position) {
        // A which of 0 starts the camera; a which of 1 opens the preview at position in the shown
        // list.
        switch (which) {
            case 0:
                takePicture();
                break;
            case 1:
                BaseSwitchUtils.toImagePreview(this,
                        mMax,
                        position,
                        mDisplayImageList, mSelectedImageList,
                        BaseSwitchUtils.REQUEST_CODE_IMAGE_PREVIEW);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.button_ok) {
            // Crop only applies when exactly one picture is selected; with several selected, or
            // with crop off, the selection is returned as it is.
            if (mSelectedImageList.size() == 1 && mShowCrop) {
                // 跳转到图片裁剪
                BaseSwitchUtils.toImageCrop(this, mSelectedImageList.get(0),
                        mCropFocusWidth,
                        mCropFocusHeight,
                        mCropOutputWidth,
                        mCropOutputHeight,
                        BaseSwitchUtils.REQUEST_CODE_IMAGE_CROP);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("image_item_list", mSelectedImageList);
                setResult(Activity.RESULT_OK, new Intent().putExtra("data", bundle));
                finish();
            }
        } else if (viewId == R.id.relative_folder) {
            // 防止数据还未拿到
            if (mAllImageList.size() != 0) {
                showDialog();
            }
        } else if (viewId == R.id.button_preview) {
            BaseSwitchUtils.toImagePreview(this,
                    mMax,
                    0,
                    mSelectedImageList, mSelectedImageList,
                    BaseSwitchUtils.REQUEST_CODE_IMAGE_PREVIEW);
        }
    }

    @Override
    public void onLoadFinished(List<ImageFolder> imageFolderList) {
        // Only the first load is applied, and later callbacks are ignored. Folder 0 fills the
        // initial grid; with no pictures there is no folder and the grid stays empty.
        if (mAllImageList.size() == 0 && imageFolderList.size() > 0) {
            mAllImageList.addAll(imageFolderList);
            mDisplayImageList.addAll(imageFolderList.get(0).imageList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void takePicture() {
        @SuppressWarnings("ConstantConditions")
        File directory = SystemUtils.existSDCard() ?
                new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/") :
                Environment.getDataDirectory();
        // A fresh "IMG_" .jpg file is created for each shot and replaces any earlier target; its
        // Uri from FileUtils.createUri is passed with the camera request.
        mTakeImageFile = FileUtils.createFile(directory, "IMG_", ".jpg");
        Uri uri = FileUtils.createUri(this, mTakeImageFile);
        BaseSwitchUtils.toSystemTakePicture(this, uri,
                BaseSwitchUtils.REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * Called only from onActivityResult, when REQUEST_CODE_TAKE_PICTURE returns RESULT_OK.
     */
    private void takePictureOk() {
        // Asks the media scanner to index the new photo so that later media queries can find it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                .setData(Uri.fromFile(mTakeImageFile)));

        if (mShowCrop) {
            // Both branches build the same item from the file's name and absolute path; no other
            // fields are set here.
            ImageItem imageItem = new ImageItem();
            imageItem.name = mTakeImageFile.getName();
            imageItem.path = mTakeImageFile.getAbsolutePath();

            // 跳转到图片裁剪
            BaseSwitchUtils.toImageCrop(this, imageItem,
                    mCropFocusWidth,
                    mCropFocusHeight,
                    mCropOutputWidth,
                    mCropOutputHeight,
                    BaseSwitchUtils.REQUEST_CODE_IMAGE_CROP);
        } else {
            ImageItem imageItem = new ImageItem();
            imageItem.name = mTakeImageFile.getName();
            imageItem.path = mTakeImageFile.getAbsolutePath();

            ArrayList<ImageItem> imageItems = new ArrayList<>();
            imageItems.add(imageItem);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("image_item_list", imageItems);
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", bundle));
            finish();
        }
    }

    private void showDialog() {
        // The dialog and its adapter are built once and reused; later calls only show it again.
        if (null == mDialog) {
            View contentView = View.inflate(this, R.layout.core_dialog_image_picker, null);
            mDialog = new Dialog(this, R.style.BottomDialog);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setContentView(contentView);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            ListView listView = contentView.findViewById(R.id.list);
            final ImagePickerFolderAdapter adapter = new ImagePickerFolderAdapter(mAllImageList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one folder ends up selected. Switching folders replaces the shown
                    // list and clears the selection, then refreshes the grid and its buttons.
                    for (ImageFolder folder : mAllImageList) {
                        folder.selected = false;
                    }
                    ImageFolder folder = mAllImageList.get(position);
                    folder.selected = true;
                    adapter.notifyDataSetChanged();
                    mFolderView.setText(folder.name);
                    mDisplayImageList.clear();
                    mDisplayImageList.addAll(folder.imageList);
                    mSelectedImageList.clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.updateButton();
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
