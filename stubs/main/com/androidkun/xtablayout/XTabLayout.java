// Plain stand-in for the XTabLayout tab strip (com.androidkun.xtablayout), which no registry serves.
// Material's TabLayout does the work; this adds the XTabLayout names the app uses.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        super.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        });
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Tab here extends Material's TabLayout.Tab, so all of Material's tab setters work on it too,
     * while XTabLayout's own Tab is a class of its own.
     */
    public static class Tab extends TabLayout.Tab {
        @Override
        public Tab setText(CharSequence text) {
            super.setText(text);
            return this;
        }
    }
}
