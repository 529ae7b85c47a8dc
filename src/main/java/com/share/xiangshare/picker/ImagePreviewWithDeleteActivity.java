/*
 * Shows a swipeable, full-screen preview of the picked images in which the user can delete the
 * current image after confirming. The bundle's list is handed straight to the pager adapter, so
 * each removal from mList reaches the pages once the adapter is notified. The toolbar title
 * follows the page as "current/total". Every exit path shown (back key, toolbar home, deleting the
 * last image) goes through finishX, which returns the possibly shortened list as an OK result.
 */
package com.share.xiangshare.picker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.picker.adapter.ImagePreviewAdapter;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.ui.PhotoViewPager;
import com.share.xiangshare.picker.ui.ScreenUtils;
import com.share.xiangshare.utils.SystemUtils;
import com.share.xiangshare.utils.WidgetUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览，可以进行删除
 */
public class ImagePreviewWithDeleteActivity extends AppCompatActivity implements PhotoViewAttacher.OnViewTapListener, View.OnClickListener {

  PhotoViewPager mPagerView;
  /**
   * The same list object backs the adapter, so deletions here change what the pager shows.
   */
  ArrayList<ImageItem> mList;
  ImagePreviewAdapter mAdapter;
  /**
   * Index of the page on screen. It is set from the bundle, then kept current by the page-change
   * listener, and it is the index removed on delete.
   */
  int mPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.core_activity_image_preview_with_delete);
    SystemUtils.setStatusBarTextColor(getWindow(), true);

    // The caller's extras are expected in a "data" bundle holding "position" and
    // "image_item_list".
    Bundle bundle = getIntent().getBundleExtra("data");

    if (bundle == null) {
      ToastUtils.showShort("发生错误");
      finish();
      return;
    }

    mPosition = bundle.getInt("position");
    mList = bundle.getParcelableArrayList("image_item_list");
    // Before Lollipop the spacer gets height zero. From Lollipop on it is sized to the status bar
    // so the toolbar sits below it.
    int statusBarHeight = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 0 : ScreenUtils.getStatusBarHeight();

    WidgetUtils.setWidgetHeight(findViewById(R.id.status_bar), statusBarHeight);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mPagerView = findViewById(R.id.pager);
    // The activity is also the tap listener, so a tap on any page toggles the bars through
    // onViewTap.
    mAdapter = new ImagePreviewAdapter(this, mList);
    mPagerView.setAdapter(mAdapter);
    // Passing false jumps straight to the requested page without a scroll animation.
    mPagerView.setCurrentItem(mPosition, false);
    mPagerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        mPosition = position;
        getSupportActionBar().setTitle((mPosition + 1) + "/" + mList.size());
      }
    });
    findViewById(R.id.image_delete).setOnClickListener(this);
    // The page-change listener is added after setCurrentItem, so it does not set the first title.
    // It is set here instead: position 0 of 5 images gives "1/5".
    getSupportActionBar().setTitle((mPosition + 1) + "/" + mList.size());
  }

  @Override
  public void onViewTap(View view, float x, float y) {
    View statusBar = findViewById(R.id.status_bar);
    Toolbar toolbar = findViewById(R.id.toolbar);
    // "show" is true when the bars are visible now, so the tap hides them with the exit animation.
    // Otherwise it reveals them with the enter animation.
    boolean show = statusBar.getVisibility() == View.VISIBLE;
    statusBar.setAnimation(AnimationUtils.loadAnimation(this, show ? R.anim.toolbar_exit : R.anim.toolbar_enter));
    statusBar.setVisibility(show? View.GONE : View.VISIBLE);
    toolbar.setAnimation(AnimationUtils.loadAnimation(this, show ? R.anim.toolbar_exit : R.anim.toolbar_enter));
    toolbar.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.image_delete) {
      new AlertDialog.Builder(this).setMessage("要删除这张照片吗")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // notifyDataSetChanged makes the adapter rebuild every page, because its
                  // getItemPosition returns POSITION_NONE.
                  mList.remove(mPosition);
                  if (mList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                    getSupportActionBar().setTitle((mPosition + 1) + "/" + mList.size());
                  } else {
                    // With no images left the screen closes and returns the empty list.
                    finishX();
                  }
                }
              })
              .setNegativeButton("取消", null).show();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // 左上角返回
    if (item.getItemId() == android.R.id.home) {
      finishX();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed so that leaving also returns the edited list.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finishX();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * The list goes back under "image_item_list" inside a "data" extra, the same keys this screen
   * reads on start.
   */
  private void finishX() {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("image_item_list", mList);
    setResult(RESULT_OK, new Intent().putExtra("data", bundle));
    finish();
  }

}
