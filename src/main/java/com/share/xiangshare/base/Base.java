/*
 * Two hooks each screen implements; initView may look up views only from the layout that getResID
 * names.
 */
package com.share.xiangshare.base;

/**
 * What every BaseActivity screen supplies: its layout and the setup run once the layout is bound.
 */
public interface Base {

    /**
     * The layout to show; 0 or less shows none.
     */
    int getResID();

    void initView();
}
