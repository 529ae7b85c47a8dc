/*
 * Connects the lottery goods-detail activity's fields to views in a layout and routes taps on four
 * views to the activity's single onViewClicked handler. unbind undoes all of it. The one-argument
 * constructor uses the activity window's decor view as the search root. Each required lookup fails
 * at bind time if the id is absent or the view is the wrong type, and the quoted text names the
 * field in the error. The four click views are also kept in this object's own fields so unbind can
 * detach their listeners after the activity's fields are nulled.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.share.xiangshare.R;
import com.share.xiangshare.scrollview.CustomScrollView;
import com.share.xiangshare.view.ViewPagerForScrollView;

public class ChouJiangGoodInfoAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, and that null is how a second unbind is
   * detected.
   */
  private ChouJiangGoodInfoAct target;

  /**
   * Held only so unbind can clear the listener; the activity may have no field for the view
   * (guizebtn has none).
   */
  private View backimgClick;
  private View sharebtnClick;
  private View buynowClick;
  private View guizebtnClick;

  public ChouJiangGoodInfoAct_ViewBinding(ChouJiangGoodInfoAct target) {
    // Binds against the whole window, so every id below must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChouJiangGoodInfoAct_ViewBinding(final ChouJiangGoodInfoAct target, View source) {
    this.target = target;

    View view;
    target.goodspage = Utils.findRequiredViewAsType(source, R.id.goodspage, "field 'goodspage'", ViewPager.class);
    target.oneimg = Utils.findRequiredViewAsType(source, R.id.oneimg, "field 'oneimg'", ImageView.class);
    // Fetched untyped first because the same view serves both as a field (after castView) and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgClick = view;
    // Butterknife's debouncing listener, so a burst of rapid taps reaches onViewClicked once
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharebtn, "field 'sharebtn' and method 'onViewClicked'");
    target.sharebtn = Utils.castView(view, R.id.sharebtn, "field 'sharebtn'", ImageView.class);
    sharebtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgtishitx = Utils.findRequiredViewAsType(source, R.id.imgtishitx, "field 'imgtishitx'", TextView.class);
    target.fuhao = Utils.findRequiredViewAsType(source, R.id.fuhao, "field 'fuhao'", TextView.class);
    target.goodpicetex = Utils.findRequiredViewAsType(source, R.id.goodpicetex, "field 'goodpicetex'", TextView.class);
    target.sendnum = Utils.findRequiredViewAsType(source, R.id.sendnum, "field 'sendnum'", TextView.class);
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.lasttime, "field 'lasttime'", TextView.class);
    // Field name and id differ here (viewPager vs videpager); both must be renamed together.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.videpager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.mingetex = Utils.findRequiredViewAsType(source, R.id.mingetex, "field 'mingetex'", TextView.class);
    target.statustex = Utils.findRequiredViewAsType(source, R.id.statustex, "field 'statustex'", TextView.class);
    target.homesv = Utils.findRequiredViewAsType(source, R.id.homesv, "field 'homesv'", CustomScrollView.class);
    view = Utils.findRequiredView(source, R.id.buynow, "field 'buynow' and method 'onViewClicked'");
    target.buynow = Utils.castView(view, R.id.buynow, "field 'buynow'", Button.class);
    buynowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbHq = Utils.findRequiredViewAsType(source, R.id.tb_hq, "field 'tbHq'", XTabLayout.class);
    // Click-only binding: no activity field receives this view, so it is reachable later only
    // through the listener's View argument.
    view = Utils.findRequiredView(source, R.id.guizebtn, "method 'onViewClicked'");
    guizebtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChouJiangGoodInfoAct target = this.target;
    // A second unbind, or unbind after a failed bind, lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout so they are not used
    // after teardown.
    target.goodspage = null;
    target.oneimg = null;
    target.backimg = null;
    target.sharebtn = null;
    target.imgtishitx = null;
    target.fuhao = null;
    target.goodpicetex = null;
    target.sendnum = null;
    target.lasttime = null;
    target.viewPager = null;
    target.itemtitle = null;
    target.mingetex = null;
    target.statustex = null;
    target.homesv = null;
    target.buynow = null;
    target.tbHq = null;

    // Listeners capture the activity, so each is removed from its view before the view reference
    // is dropped.
    backimgClick.setOnClickListener(null);
    backimgClick = null;
    sharebtnClick.setOnClickListener(null);
    sharebtnClick = null;
    buynowClick.setOnClickListener(null);
    buynowClick = null;
    guizebtnClick.setOnClickListener(null);
    guizebtnClick = null;
  }
}
