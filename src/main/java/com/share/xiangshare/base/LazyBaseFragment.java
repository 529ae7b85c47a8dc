/*
 * Base fragment that puts off data loading until the page is shown. onCreateView builds the view
 * and marks it prepared. setUserVisibleHint (paging) and onHiddenChanged (show and hide) both call
 * checkLoad, which fires lazyLoad once every condition holds. onDestroyView clears both flags, so
 * a recreated view loads again.
 */
package com.share.xiangshare.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates setContentView() for each new view, runs init() on it, and runs lazyLoad() once per view
 * the first time the page is both created and visible (visible hint set and not hidden).
 */
public abstract class LazyBaseFragment extends Fragment {

    protected View rootView;
    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        init();
        isPrepared = true;
        // A visible hint that arrived before the view existed is acted on here, because checkLoad
        // found isPrepared false at that time.
        checkLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLoad();
        }
    }

    private void checkLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint() && !isHidden()) {
            // isLoaded is set before lazyLoad runs, so a checkLoad call reached from inside
            // lazyLoad cannot load a second time.
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    /**
     * 布局id
     */
    protected abstract int setContentView();

    /**
     * Finds the views of rootView; runs before lazyLoad.
     */
    protected abstract void init();

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();
}
