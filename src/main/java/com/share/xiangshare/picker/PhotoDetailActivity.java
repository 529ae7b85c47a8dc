/*
 * Shows a photo list in a fragment and opens it with a zoom from the thumbnail that was tapped.
 * The caller's bundle gives the thumbnail's on-screen rectangle. Once the frame has been laid out,
 * the frame is moved and shrunk to that rectangle and then animated back to its full size and
 * place.
 */
package com.share.xiangshare.picker;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.picker.bean.Photo;
import com.share.xiangshare.picker.ui.PhotoDetailFragment;

import java.util.ArrayList;

public class PhotoDetailActivity extends AppCompatActivity {

  /**
   * Length of the zoom-in animation, in milliseconds.
   */
  private static final Long DURATION =  300L;

  FrameLayout mFrameView;

  /**
   * Screen position and size of the source thumbnail, read from the bundle and used only to
   * compute the animation's starting state.
   */
  int mLocationX;
  int mLocationY;
  int mWidth;
  int mHeight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.core_activity_photo_detail);
    // Turns off the window transition, so only the zoom animation is seen.
    overridePendingTransition(0, 0);
    Bundle bundle = getIntent().getBundleExtra("data");

    if (bundle == null) {
      ToastUtils.showShort("发生错误");
      finish();
      return;
    }

    int position =  bundle.getInt("position");
    ArrayList<Photo> list = bundle.getParcelableArrayList("photo_list");
    mLocationX = bundle.getInt("photo_location_x");
    mLocationY = bundle.getInt("photo_location_y");
    mWidth = bundle.getInt("photo_width");
    mHeight = bundle.getInt("photo_height");
    getSupportFragmentManager().beginTransaction().replace(R.id.frame, PhotoDetailFragment.newInstance(position, list)).commit();
    mFrameView = findViewById(R.id.frame);
    startAnimation();
  }

  private void startAnimation() {
    // Sizes and screen position are only known after layout, so the work waits for the first
    // global layout pass.
    mFrameView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself so that later layouts do not restart the animation.
        mFrameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int[] location = new int[2];
        mFrameView.getLocationOnScreen(location);
        // The thumbnail's offset from the frame's own on-screen origin. A thumbnail at (100, 400)
        // with the frame at (0, 80) gives a start translation of (100, 320).
        int fromLocationX = mLocationX - location[0];
        int fromLocationY = mLocationY - location[1];
        // The start scale makes the frame match the thumbnail's size. A 360-pixel-wide thumbnail
        // in a 1080-pixel-wide frame gives 0.333.
        float fromScaleX = mWidth * 1.0f / mFrameView.getWidth();
        float fromScaleY = mHeight * 1.0f / mFrameView.getHeight();
        // A top-left pivot keeps the scaled frame's corner at the translated point, so it covers
        // the thumbnail exactly.
        mFrameView.setPivotX(0);
        mFrameView.setPivotY(0);
        mFrameView.setTranslationX(fromLocationX);
        mFrameView.setTranslationY(fromLocationY);

        mFrameView.setScaleX(fromScaleX);
        mFrameView.setScaleY(fromScaleY);
        // The frame animates back to full scale and zero offset, slowing near the end. alphaBy(0)
        // leaves the alpha unchanged.
        mFrameView.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).alphaBy(0).setDuration(DURATION).setInterpolator(new DecelerateInterpolator()).start();
      }
    });
  }

}
