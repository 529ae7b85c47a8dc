/*
 * Butter Knife binding for FragmentGongLue2: the constructor finds the tab strip and the pager in
 * the given root view and writes them into the fragment's fields, and unbind clears them again.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;

public class FragmentGongLue2_ViewBinding implements Unbinder {
  private FragmentGongLue2 target;

  public FragmentGongLue2_ViewBinding(FragmentGongLue2 target, View source) {
    this.target = target;

    target.tbHq = Utils.findRequiredViewAsType(source, R.id.tb_hq, "field 'tbHq'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.videpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentGongLue2 target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHq = null;
    target.viewPager = null;
  }
}
