/*
 * Connects QueRenOrderAct's fields to the views of its layout and forwards clicks on five views to
 * its onViewClicked. The constructor looks up each view by id, checks its type and stores it in
 * the activity. The five clickable views are also kept here, so that unbind can later detach their
 * listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class QueRenOrderAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private QueRenOrderAct target;

  /**
   * Each of these five holds a view that got a click listener, kept only so that unbind can remove
   * that listener.
   */
  private View view2131296391;

  private View view2131296341;

  private View view2131297094;

  private View view2131296645;

  private View view2131296461;

  /**
   * Binds against the activity's whole window decor view, so the activity's content must already
   * be set before this runs.
   */
  public QueRenOrderAct_ViewBinding(QueRenOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each required lookup throws if the view is missing,
   * so a layout lacking any listed id fails at bind time rather than later.
   */
  public QueRenOrderAct_ViewBinding(final QueRenOrderAct target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are fetched untyped first and then cast, so the
    // same reference can be stored for the listener and in the activity field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296391 = view;
    // The debouncing listener ignores further clicks while one is being handled, which limits
    // repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields go through findRequiredViewAsType, which finds and casts in one step.
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    target.addtag = Utils.findRequiredViewAsType(source, R.id.addtag, "field 'addtag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addlay, "field 'addlay' and method 'onViewClicked'");
    target.addlay = Utils.castView(view, R.id.addlay, "field 'addlay'", RelativeLayout.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodinfoimg = Utils.findRequiredViewAsType(source, R.id.goodinfoimg, "field 'goodinfoimg'", ImageView.class);
    target.infonamerx = Utils.findRequiredViewAsType(source, R.id.infonamerx, "field 'infonamerx'", TextView.class);
    target.goodguige = Utils.findRequiredViewAsType(source, R.id.goodguige, "field 'goodguige'", TextView.class);
    target.pricetexss = Utils.findRequiredViewAsType(source, R.id.pricetexss, "field 'pricetexss'", TextView.class);
    target.kkksd = Utils.findRequiredViewAsType(source, R.id.kkksd, "field 'kkksd'", RelativeLayout.class);
    target.buynumtex = Utils.findRequiredViewAsType(source, R.id.buynumtex, "field 'buynumtex'", TextView.class);
    target.tah1 = Utils.findRequiredViewAsType(source, R.id.tah1, "field 'tah1'", ImageView.class);
    target.yunfeitxx = Utils.findRequiredViewAsType(source, R.id.yunfeitxx, "field 'yunfeitxx'", TextView.class);
    target.yunfeitex = Utils.findRequiredViewAsType(source, R.id.yunfeitex, "field 'yunfeitex'", TextView.class);
    target.tah2 = Utils.findRequiredViewAsType(source, R.id.tah2, "field 'tah2'", ImageView.class);
    target.ccc = Utils.findRequiredViewAsType(source, R.id.ccc, "field 'ccc'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.gongjian = Utils.findRequiredViewAsType(source, R.id.gongjian, "field 'gongjian'", TextView.class);
    target.hejitex = Utils.findRequiredViewAsType(source, R.id.hejitex, "field 'hejitex'", TextView.class);
    target.bifu = Utils.findRequiredViewAsType(source, R.id.bifu, "field 'bifu'", TextView.class);
    target.franme = Utils.findRequiredViewAsType(source, R.id.franme, "field 'franme'", TextView.class);
    target.teldd = Utils.findRequiredViewAsType(source, R.id.teldd, "field 'teldd'", TextView.class);
    target.addresstex = Utils.findRequiredViewAsType(source, R.id.addresstex, "field 'addresstex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hasaddrelay, "field 'hasaddrelay' and method 'onViewClicked'");
    target.hasaddrelay = Utils.castView(view, R.id.hasaddrelay, "field 'hasaddrelay'", RelativeLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noaddrelay is kept as a plain View, so no cast is needed.
    target.noaddrelay = Utils.findRequiredView(source, R.id.noaddrelay, "field 'noaddrelay'");
    target.bomallprice = Utils.findRequiredViewAsType(source, R.id.bomallprice, "field 'bomallprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suborderbtn, "field 'suborderbtn' and method 'onViewClicked'");
    target.suborderbtn = Utils.castView(view, R.id.suborderbtn, "field 'suborderbtn'", Button.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // changeadd gets only a listener and no activity field; onViewClicked recognises it by the id
    // of the view passed to doClick.
    view = Utils.findRequiredView(source, R.id.changeadd, "method 'onViewClicked'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: nulls each activity field, then removes each stored listener, so that
   * the views and the activity can be released.
   */
  @Override
  public void unbind() {
    QueRenOrderAct target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tiitlay = null;
    target.addtag = null;
    target.addlay = null;
    target.goodinfoimg = null;
    target.infonamerx = null;
    target.goodguige = null;
    target.pricetexss = null;
    target.kkksd = null;
    target.buynumtex = null;
    target.tah1 = null;
    target.yunfeitxx = null;
    target.yunfeitex = null;
    target.tah2 = null;
    target.ccc = null;
    target.createtime = null;
    target.gongjian = null;
    target.hejitex = null;
    target.bifu = null;
    target.franme = null;
    target.teldd = null;
    target.addresstex = null;
    target.hasaddrelay = null;
    target.noaddrelay = null;
    target.bomallprice = null;
    target.suborderbtn = null;

    // Listeners are removed through the references kept here because the activity fields were
    // nulled above, and changeadd never had a field.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
