/*
 * Lets the user crop one picture and returns the same item with its path pointing to the cropped
 * file. onCreate reads the item and the focus and output sizes from the "data" bundle. It then
 * decodes the picture at roughly screen size, rotates it and hands it to the crop view. Tapping OK
 * asks the crop view to save into the cache directory, and the success callback rewrites the path
 * and finishes with RESULT_OK and the item under "image_item".
 */
package com.share.xiangshare.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.ui.ScreenUtils;
import com.share.xiangshare.picker.util.BitmapUtils;
import com.share.xiangshare.utils.SystemUtils;

import java.io.File;

public class ImageCropActivity extends AppCompatActivity implements
        View.OnClickListener,
        CropImageView.OnBitmapSaveCompleteListener {

    /**
     * The picture being cropped; on success only its path is replaced, and this same object is
     * returned.
     */
    ImageItem mImageItem;

    CropImageView mCropImageView;
    Bitmap mBitmap;

    /**
     * Focus sizes shape the crop frame on screen; output sizes are only passed to the save call
     * when OK is tapped.
     */
    int mCropFocusWidth;
    int mCropFocusHeight;
    int mCropOutputWidth;
    int mCropOutputHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_image_crop);

        SystemUtils.setStatusBarTextColor(getWindow(), true);

        Bundle bundle = getIntent().getBundleExtra("data");

        mImageItem = bundle.getParcelable("image_item");

        mCropFocusWidth = bundle.getInt("crop_focus_width");
        mCropFocusHeight = bundle.getInt("crop_focus_height");
        mCropOutputWidth = bundle.getInt("crop_output_width");
        mCropOutputHeight = bundle.getInt("crop_output_height");

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.button_ok).setOnClickListener(this);

        mCropImageView = findViewById(R.id.crop);
        mCropImageView.setOnBitmapSaveCompleteListener(this);

        mCropImageView.setFocusStyle(CropImageView.Style.RECTANGLE);
        mCropImageView.setFocusWidth(mCropFocusWidth);
        mCropImageView.setFocusHeight(mCropFocusHeight);

        // Two-pass decode: the first pass only fills outWidth and outHeight without allocating
        // pixels, and the second decodes with a sample size derived from them, so a large photo is
        // not loaded at full resolution.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mImageItem.path, options);
        options.inSampleSize = calculateInSampleSize(options,
                ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        options.inJustDecodeBounds = false;
        mBitmap = BitmapFactory.decodeFile(mImageItem.path, options);
        // Before display, the decoded bitmap is rotated by the angle BitmapUtils.getBitmapDegree
        // gives for the file.
        mCropImageView.setImageBitmap(mCropImageView.rotate(
                mBitmap, BitmapUtils.getBitmapDegree(mImageItem.path)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mCropImageView.setOnBitmapSaveCompleteListener(null);
        // The checks cover a decode that returned null; recycling frees the pixel memory of the
        // decoded source picture.
        if (null != mBitmap && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_ok) {
            File directory = new File(getCacheDir() + "/ImagePicker/CropTemp/");
            mCropImageView.saveBitmapToFile(directory,
                    mCropOutputWidth,
                    mCropOutputHeight,
                    true);
        }
    }

    @Override
    public void onBitmapSaveSuccess(File file) {
        mImageItem.path = file.getAbsolutePath();

        Bundle bundle = new Bundle();
        bundle.putParcelable("image_item", mImageItem);
        setResult(Activity.RESULT_OK, new Intent().putExtra("data", bundle));
        finish();
    }

    @Override
    public void onBitmapSaveError(File file) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks the sample size from the longer raw side: if either side exceeds the request, that
     * longer side is divided by its requested size using integer division. Example: a 4000x3000
     * photo against a 1080x1920 screen gives 4000/1080 = 3, while a picture that fits both sizes
     * keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int requestWidth, int requestHeight) {
        int inSampleSize = 1;
        int rawHeight = options.outHeight;
        int rawWidth = options.outWidth;
        if (rawHeight > requestHeight || rawWidth > requestWidth) {
            if (rawWidth > rawHeight) {
                inSampleSize = rawWidth / requestWidth;
            } else {
                inSampleSize = rawHeight / requestHeight;
            }
        }
        return inSampleSize;
    }
}
