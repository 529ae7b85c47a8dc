/*
 * Binds six MyFriendAct views by id into its fields and adds no click listeners, because the
 * activity attaches its own in initView. Lookups start at the window's decor view, and a missing
 * id or wrong type throws. unbind nulls the six fields and throws if it is called again after the
 * target is cleared.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.share.xiangshare.R;

public class MyFriendAct_ViewBinding implements Unbinder {
  private MyFriendAct target;

  @UiThread
  public MyFriendAct_ViewBinding(MyFriendAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendAct_ViewBinding(MyFriendAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_haoyou = Utils.findRequiredViewAsType(source, R.id.tv_haoyou, "field 'tv_haoyou'", TextView.class);
    target.tv_haoyou_weijihuo = Utils.findRequiredViewAsType(source, R.id.tv_haoyou_weijihuo, "field 'tv_haoyou_weijihuo'", TextView.class);
    target.btn_yaoqing = Utils.findRequiredViewAsType(source, R.id.btn_yaoqing, "field 'btn_yaoqing'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendAct target = this.target;
    // A repeated unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tb = null;
    target.vp = null;
    target.tv_haoyou = null;
    target.tv_haoyou_weijihuo = null;
    target.btn_yaoqing = null;
  }
}
