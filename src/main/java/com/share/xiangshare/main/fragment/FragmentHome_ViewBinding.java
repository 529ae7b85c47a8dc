/*
 * Binds FragmentHome's tab strip and pager and routes clicks on searchlay and tv_notice to
 * onViewClicked. unbind() reverses both and may run only once, because it throws when target is
 * already null.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * Kept only so unbind() can remove the listeners; the fragment has no fields for these two
   * views.
   */
  private View searchlayView;

  private View tvNoticeView;

  /**
   * source must be the fragment's inflated root, since this binding has no constructor that finds
   * the root itself.
   */
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    target.tbHome = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'tbHome'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.searchlay, "method 'onViewClicked'");
    searchlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHome = null;
    target.viewPager = null;

    searchlayView.setOnClickListener(null);
    searchlayView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
  }
}
