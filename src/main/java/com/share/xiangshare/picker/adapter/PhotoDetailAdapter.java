/*
 * Gives a ViewPager one zoomable PhotoView for each Photo and loads each page's big image through
 * ImageLoadUtils. Every page gets the same tap listener, so whoever supplies that listener decides
 * what a tap on any page does.
 */
package com.share.xiangshare.picker.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.share.xiangshare.picker.bean.Photo;
import com.share.xiangshare.picker.util.ImageLoadUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoDetailAdapter extends PagerAdapter {
    /**
     * OnViewTapListener，协助关闭事件
     */
    PhotoViewAttacher.OnViewTapListener mListener;
    List<Photo> mList;

    public PhotoDetailAdapter(PhotoViewAttacher.OnViewTapListener onViewTapListener, List<Photo> list) {
        super();
        mListener = onViewTapListener;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so a changed list is redrawn in full.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(container.getContext());
        container.addView(imageView, ViewPager.LayoutParams.MATCH_PARENT,
                ViewPager.LayoutParams.MATCH_PARENT);

        ImageLoadUtils.displayNormalImage(mList.get(position).big, imageView);
        if (mListener != null) {
            imageView.setOnViewTapListener(mListener);
        }
        return imageView;
    }
}
