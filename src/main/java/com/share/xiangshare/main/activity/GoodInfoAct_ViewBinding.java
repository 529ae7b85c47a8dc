/*
 * Butter Knife binding for GoodInfoAct. It looks up the pager, image, text and button views in the
 * source view and assigns them to the activity's fields. Clicks on backimg, sharebtn, soucang,
 * htmltex, addtocar and buynow all go through debouncing listeners to the same
 * onViewClicked(View), which receives the clicked view. Each clickable view is also kept in a
 * private field so unbind can detach its listener. unbind then clears every field and throws if
 * called twice.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class GoodInfoAct_ViewBinding implements Unbinder {
  private GoodInfoAct target;

  /**
   * These private references are the only way unbind can reach the clickable views once the
   * activity's fields are nulled; buynow has no activity field at all.
   */
  private View backimgView;

  private View sharebtnView;

  private View soucangView;

  private View addtocarView;

  private View buynowView;

  private View htmltexView;

  @UiThread
  public GoodInfoAct_ViewBinding(GoodInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodInfoAct_ViewBinding(final GoodInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or a view of another class
    // throws here, while the activity is binding.
    target.goodspage = Utils.findRequiredViewAsType(source, R.id.goodspage, "field 'goodspage'", ViewPager.class);
    // Clickable views with fields are found first, then cast, so the same View object serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    backimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, letting one handler on the activity serve all six
        // buttons.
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
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.itemmiaoshu = Utils.findRequiredViewAsType(source, R.id.itemmiaoshu, "field 'itemmiaoshu'", TextView.class);
    target.jifennum = Utils.findRequiredViewAsType(source, R.id.jifennum, "field 'jifennum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.soucang, "field 'soucang' and method 'onViewClicked'");
    target.soucang = Utils.castView(view, R.id.soucang, "field 'soucang'", TextView.class);
    soucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.htmltex, "field 'htmltex' and method 'onViewClicked'");
    target.htmltex = Utils.castView(view, R.id.htmltex, "field 'htmltex'", TextView.class);
    htmltexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views get only a field and no listener.
    target.imgtishitx = Utils.findRequiredViewAsType(source, R.id.imgtishitx, "field 'imgtishitx'", TextView.class);
    target.oneimg = Utils.findRequiredViewAsType(source, R.id.oneimg, "field 'oneimg'", ImageView.class);
    target.soucangtag = Utils.findRequiredViewAsType(source, R.id.soucangtag, "field 'soucangtag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addtocar, "field 'addtocar' and method 'onViewClicked'");
    target.addtocar = Utils.castView(view, R.id.addtocar, "field 'addtocar'", Button.class);
    addtocarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buynow has a click handler but no field, so only its listener is tracked.
    view = Utils.findRequiredView(source, R.id.buynow, "method 'onViewClicked'");
    buynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodInfoAct target = this.target;
    // Bindings can be cleared once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodspage = null;
    target.backimg = null;
    target.sharebtn = null;
    target.itemtitle = null;
    target.itemmiaoshu = null;
    target.jifennum = null;
    target.soucang = null;
    target.htmltex = null;
    target.imgtishitx = null;
    target.oneimg = null;
    target.soucangtag = null;
    target.addtocar = null;

    // Listeners are removed through the saved references, since the activity fields were nulled
    // just above.
    backimgView.setOnClickListener(null);
    backimgView = null;
    sharebtnView.setOnClickListener(null);
    sharebtnView = null;
    soucangView.setOnClickListener(null);
    soucangView = null;
    addtocarView.setOnClickListener(null);
    addtocarView = null;
    buynowView.setOnClickListener(null);
    buynowView = null;
    htmltexView.setOnClickListener(null);
    htmltexView = null;
  }
}
