/*
 * Shows a full-screen, swipeable pager of photos that starts at a given index, with a
 * "current/total" label, and closes the host activity when any photo is tapped. newInstance packs
 * the index and list into arguments, and onCreateView reads them back. onViewCreated finds the
 * pager and the label. onActivityCreated then sets up the adapter, the page transformer and the
 * page listener, so it relies on both earlier callbacks having filled those fields.
 */
package com.share.xiangshare.picker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.adapter.PhotoDetailAdapter;
import com.share.xiangshare.picker.bean.Photo;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 相册-详情fragment
 */

public class PhotoDetailFragment extends Fragment implements PhotoViewAttacher.OnViewTapListener {

    protected int mPosition;
    protected List<Photo> mList;
    protected ViewPager mPagerView;
    protected TextView mPositionView;

    /**
     * Arguments are kept when the fragment is re-created, so the index and list are stored there.
     * The keys must match the ones read in onCreateView.
     */
    public static PhotoDetailFragment newInstance(int position, ArrayList<Photo> list) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putParcelableArrayList("photo_list", list);
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, mPosition stays 0 and mList stays null.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            mList = getArguments().getParcelableArrayList("photo_list");
        }
        return inflater.inflate(R.layout.core_fragment_image_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPagerView = view.findViewById(R.id.pager);
        mPositionView = view.findViewById(R.id.text_position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment passes itself as the tap listener, so a tap on any page reaches onViewTap.
        mPagerView.setAdapter(new PhotoDetailAdapter(this, mList));
        //直接跳到初始位置，不使用滑动动画
        mPagerView.setCurrentItem(mPosition, false);
        mPagerView.setPageTransformer(true, new PhotoDetailPageTransformer());
        // Keeps mPosition and the label in step with whichever page becomes selected.
        mPagerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPosition = position;
                mPositionView.setText((mPosition + 1) + "/" + mList.size());
            }
        });
        // The listener is added after setCurrentItem, so it never sees the first jump, and the
        // label is set here instead. For example, position 2 of 5 shows "3/5".
        mPositionView.setText((mPosition + 1) + "/" + mList.size());
    }

    /**
     * OnViewTapListener,点击后结束Activity
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        // A tap on any photo closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
