package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.view.ViewPagerForScrollView;

/**
 * Binds KeChengJiInfoAct's fields and routes its clickable views to onViewClicked.
 */
public class KeChengJiInfoAct_ViewBinding implements Unbinder {
  private KeChengJiInfoAct target;

  private View teachimgView;

  private View goteachinfoView;

  private View sharbtnView;

  private View backView;

  public KeChengJiInfoAct_ViewBinding(KeChengJiInfoAct target) {
    // The decor view is used as the root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public KeChengJiInfoAct_ViewBinding(final KeChengJiInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type.
    target.tbHq = Utils.findRequiredViewAsType(source, R.id.tb_hq, "field 'tbHq'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.videpager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.chengkeimg = Utils.findRequiredViewAsType(source, R.id.chengkeimg, "field 'chengkeimg'", ImageView.class);
    target.itemnametex = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemnametex'", TextView.class);
    target.needjifen = Utils.findRequiredViewAsType(source, R.id.needjifen, "field 'needjifen'", TextView.class);
    target.shizi = Utils.findRequiredViewAsType(source, R.id.shizi, "field 'shizi'", TextView.class);
    // teachimg is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.teachimg, "field 'teachimg' and method 'onViewClicked'");
    target.teachimg = Utils.castView(view, R.id.teachimg, "field 'teachimg'", ImageView.class);
    teachimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teachname = Utils.findRequiredViewAsType(source, R.id.teachname, "field 'teachname'", TextView.class);
    target.teachinfo = Utils.findRequiredViewAsType(source, R.id.teachinfo, "field 'teachinfo'", TextView.class);
    target.rightAgetex = Utils.findRequiredViewAsType(source, R.id.rightAgetex, "field 'rightAgetex'", TextView.class);
    // back, goteachinfo and sharbtn get listeners only; each view is kept so unbind() can detach
    // it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goteachinfo, "method 'onViewClicked'");
    goteachinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharbtn, "method 'onViewClicked'");
    sharbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeChengJiInfoAct target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHq = null;
    target.viewPager = null;
    target.chengkeimg = null;
    target.itemnametex = null;
    target.needjifen = null;
    target.shizi = null;
    target.teachimg = null;
    target.teachname = null;
    target.teachinfo = null;
    target.rightAgetex = null;

    // Removing listeners drops the references back to the activity.
    teachimgView.setOnClickListener(null);
    teachimgView = null;
    backView.setOnClickListener(null);
    backView = null;
    goteachinfoView.setOnClickListener(null);
    goteachinfoView = null;
    sharbtnView.setOnClickListener(null);
    sharbtnView = null;
  }
}
