/*
 * Connects a KeChengInfoAct's views to its fields and sends clicks on five of them to its
 * onViewClicked, then undoes all of this in unbind. The constructor looks up each view by id in
 * the given root and casts it to the field's type. For clickable views it also keeps the View in a
 * private field, so unbind can later remove the listener. The binding is meant to be unbound once:
 * after unbind clears target, a second call throws IllegalStateException.
 */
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class KeChengInfoAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks bindings that were already cleared.
   */
  private KeChengInfoAct target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them after it has nulled those fields. The soucanglay view exists only here.
   */
  private View itemimgView;

  private View backimgView;

  private View sharebtnView;

  private View soucangView;

  private View soucanglayView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this constructor runs.
   */
  public KeChengInfoAct_ViewBinding(KeChengInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeChengInfoAct_ViewBinding(final KeChengInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.itemimg, "field 'itemimg' and method 'onViewClicked'");
    target.itemimg = Utils.castView(view, R.id.itemimg, "field 'itemimg'", ImageView.class);
    itemimgView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharebtn, "field 'sharebtn' and method 'onViewClicked'");
    target.sharebtn = Utils.castView(view, R.id.sharebtn, "field 'sharebtn'", ImageView.class);
    sharebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no reference is kept
    // here for them.
    target.bofang = Utils.findRequiredViewAsType(source, R.id.bofang, "field 'bofang'", ImageView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.jifennum = Utils.findRequiredViewAsType(source, R.id.jifennum, "field 'jifennum'", TextView.class);
    target.tbHq = Utils.findRequiredViewAsType(source, R.id.tb_hq, "field 'tbHq'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.soucang, "field 'soucang' and method 'onViewClicked'");
    target.soucang = Utils.castView(view, R.id.soucang, "field 'soucang'", TextView.class);
    soucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.soucangtag = Utils.findRequiredViewAsType(source, R.id.soucangtag, "field 'soucangtag'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.videpager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.videoplaer = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'videoplaer'", JCVideoPlayerStandard.class);
    // soucanglay has a click handler but no field on the activity, so only the View reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.soucanglay, "method 'onViewClicked'");
    soucanglayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeChengInfoAct target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemimg = null;
    target.backimg = null;
    target.sharebtn = null;
    target.bofang = null;
    target.itemtitle = null;
    target.jifennum = null;
    target.tbHq = null;
    target.soucang = null;
    target.soucangtag = null;
    target.viewPager = null;
    target.videoplaer = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view
    // before the reference is cleared.
    itemimgView.setOnClickListener(null);
    itemimgView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    sharebtnView.setOnClickListener(null);
    sharebtnView = null;
    soucangView.setOnClickListener(null);
    soucangView = null;
    soucanglayView.setOnClickListener(null);
    soucanglayView = null;
  }
}
