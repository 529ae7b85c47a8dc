/*
 * Supplies ViewPager pages for image preview, one zoomable PhotoView per image, loaded from its
 * file path. Taps on a page go to the listener given at construction. Pages are created and
 * removed on demand, and a data change rebuilds all of them.
 */
package com.share.xiangshare.picker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.util.ImageLoadUtils;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 照片浏览适配器
 */
public class ImagePreviewAdapter extends PagerAdapter {

  PhotoViewAttacher.OnViewTapListener mListener;
  List<ImageItem> mList;

  public ImagePreviewAdapter(PhotoViewAttacher.OnViewTapListener listener, List<ImageItem> list) {
    mListener = listener;
    mList = list;
  }

  @Override
  public int getCount() {
    return mList == null ? 0 : mList.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The page object is the view itself, so it can be removed from the container directly.
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // A fresh zoomable view is made for each page and filled to the pager's size.
    PhotoView view = new PhotoView(container.getContext());
    container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ImageItem item = mList.get(position);
    ImageLoadUtils.displayNormalImage(new File(item.path), view);
    if (mListener != null) {
      view.setOnViewTapListener(mListener);
    }
    return view;
  }

  @Override
  public int getItemPosition(Object object) {
    // 图片内容改变后，调用notifyDataSetChanged，会刷新所有图片
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The object returned by instantiateItem is the page view, so identity comparison matches
    // them.
    return view == object;
  }

}
