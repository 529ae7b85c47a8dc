/*
 * Shows the picker's pictures full screen, one per page, and lets the user check or uncheck each
 * one up to a maximum. It reads the shown and selected lists straight from the picker's static
 * fields, so checking here changes the picker's selection at once. Page changes refresh the title,
 * the check box and the size label. Tapping a picture hides or shows the status bar, toolbar and
 * bottom bar together. OK returns the selection as "image_item_list" with RESULT_OK.
 */
package com.share.xiangshare.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.adapter.ImagePreviewAdapter;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.ui.PhotoViewPager;
import com.share.xiangshare.picker.ui.ScreenUtils;
import com.share.xiangshare.utils.SystemUtils;
import com.share.xiangshare.utils.WidgetUtils;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewActivity extends AppCompatActivity implements
        PhotoViewAttacher.OnViewTapListener,
        View.OnClickListener {

    PhotoViewPager mPagerView;
    Button mOkView;
    AppCompatCheckBox mCheckView;
    TextView mSizeView;

    int mMax;
    int mPosition;
    /**
     * The same list objects as ImagePickerActivity's static fields, not copies.
     */
    ArrayList<ImageItem> mDisplayImageList;
    ArrayList<ImageItem> mSelectedImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_image_preview);

        SystemUtils.setStatusBarTextColor(getWindow(), true);

        Bundle bundle = getIntent().getBundleExtra("data");
        mMax = bundle.getInt("max");
        mPosition = bundle.getInt("position");

        // Both lists are taken from the picker rather than the intent; only max and position come
        // in the bundle.
        mDisplayImageList = ImagePickerActivity.mDisplayImageList;
        mSelectedImageList = ImagePickerActivity.mSelectedImageList;

        // Before Lollipop the spacer gets height 0; from Lollipop on it matches the status bar
        // height.
        int statusBarHeight = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                0 : ScreenUtils.getStatusBarHeight();
        View statusBarView = findViewById(R.id.status_bar);
        WidgetUtils.setWidgetHeight(statusBarView, statusBarHeight);

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPagerView = findViewById(R.id.pager);
        mPagerView.setAdapter(new ImagePreviewAdapter(this, mDisplayImageList));
        // false jumps to the start page without the scroll animation.
        mPagerView.setCurrentItem(mPosition, false);
        mPagerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPosition = position;
                getSupportActionBar().setTitle((mPosition + 1) + "/" + mDisplayImageList.size());
                ImageItem imageItem = mDisplayImageList.get(mPosition);
                // contains decides the check state, so the box reflects whatever the shared
                // selection holds.
                mCheckView.setChecked(mSelectedImageList.contains(imageItem));
                mSizeView.setText(MessageFormat.format("原图({0})",
                        Formatter.formatFileSize(
                                ImagePreviewActivity.this, imageItem.size)));
            }
        });

        findViewById(R.id.linear_navigation).setOnClickListener(this);
        mOkView = findViewById(R.id.button_ok);
        mSizeView = findViewById(R.id.text_size);
        mCheckView = findViewById(R.id.check);

        mOkView.setOnClickListener(this);
        findViewById(R.id.frame_check).setOnClickListener(this);

        // Repeats the onPageSelected refresh by hand for the first page, because setCurrentItem
        // ran before the listener was added.
        getSupportActionBar().setTitle((mPosition + 1) + "/" + mDisplayImageList.size());
        ImageItem imageItem = mDisplayImageList.get(mPosition);
        mCheckView.setChecked(mSelectedImageList.contains(imageItem));
        mSizeView.setText(MessageFormat.format("原图({0})",
                Formatter.formatFileSize(this, imageItem.size)));

        updateButton();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // 显示隐藏状态栏与导航栏
        View statusBarView = findViewById(R.id.status_bar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        LinearLayout navigation = findViewById(R.id.linear_navigation);

        // The status bar's visibility decides for all three views, so they always hide or show
        // together.
        boolean isVisibility = statusBarView.getVisibility() == View.VISIBLE;
        statusBarView.setAnimation(AnimationUtils.loadAnimation(this, isVisibility ?
                R.anim.toolbar_exit : R.anim.toolbar_enter));
        statusBarView.setVisibility(isVisibility ? View.GONE : View.VISIBLE);

        toolbar.setAnimation(AnimationUtils.loadAnimation(this, isVisibility ?
                R.anim.toolbar_exit : R.anim.toolbar_enter));
        toolbar.setVisibility(isVisibility ? View.GONE : View.VISIBLE);

        navigation.setAnimation(AnimationUtils.loadAnimation(this, isVisibility ?
                R.anim.navigation_exit : R.anim.navigation_enter));
        navigation.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.button_ok) {
            Bundle bundle = new Bundle();
            // Returns the shared list; the picker copies the result into its own static selection
            // and replays its OK button.
            bundle.putParcelableArrayList("image_item_list", mSelectedImageList);
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", bundle));
            finish();
        } else if (viewId == R.id.frame_check) {
            ImageItem imageItem = mDisplayImageList.get(mPosition);
            // Unchecking always works; checking is refused with a toast once the selection holds
            // mMax items, so with mMax 9 a tenth pick is rejected.
            if (mCheckView.isChecked()) {
                mCheckView.setChecked(false);
                mSelectedImageList.remove(imageItem);
            } else {
                if (mSelectedImageList.size() >= mMax) {
                    ToastUtils.showSafeToast(this, "最多可选择" + mMax + "张图片");
                } else {
                    mCheckView.setChecked(true);
                    mSelectedImageList.add(imageItem);
                }
            }
            updateButton();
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

    /**
     * With nothing selected OK is disabled, so this screen never returns an empty selection.
     * Otherwise the label shows count over max, e.g. 3 of 9 as "完成(3/9)".
     */
    private void updateButton() {
        if (mSelectedImageList.size() == 0) {
            mOkView.setText("完成");
            mOkView.setEnabled(false);
        } else {
            mOkView.setText(MessageFormat.format("完成({0}/{1})",
                    mSelectedImageList.size(), mMax));
            mOkView.setEnabled(true);
        }
    }
}
