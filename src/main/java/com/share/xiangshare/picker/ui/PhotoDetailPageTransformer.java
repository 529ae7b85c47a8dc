package com.share.xiangshare.picker.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * PageTransformer，设置ViewPager的翻页效果
 * 重写的方法会在渲染每页时调用多次，也就是说在滑动期间会存在滑动过程中的每个中间量值
 */
public class PhotoDetailPageTransformer implements ViewPager.PageTransformer {

    /**
     * position 重合值范围: -1/0.0/1,这三个值表示位置
     * -1:      左边外侧
     * 0.0:     中心位置
     *  1:      右边外侧
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            page.setAlpha(1);
            // The current page, and pages leaving to the left, move with the normal slide.
            page.setTranslationX(0);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position);

            // Counteract the default slide transition
            page.setTranslationX(pageWidth / 2 * -position);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
