/*
 * Binds an OrderItemInfoAct to the views of its layout and later releases them. The constructor
 * looks up each view by id under a root view and stores it in the matching activity field. For
 * back, gobtn1 and copyorder it also installs a click listener that calls the activity's
 * onViewClicked. unbind must come after construction and only once: it clears those activity
 * fields and detaches the three listeners.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class OrderItemInfoAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private OrderItemInfoAct target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners even after the
   * activity fields are nulled.
   */
  private View backClickView;

  private View gobtn1ClickView;

  private View copyorderClickView;

  public OrderItemInfoAct_ViewBinding(OrderItemInfoAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderItemInfoAct_ViewBinding(final OrderItemInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under the root; the description
    // string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a repeated click that arrives in quick succession, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.franme = Utils.findRequiredViewAsType(source, R.id.franme, "field 'franme'", TextView.class);
    target.teldd = Utils.findRequiredViewAsType(source, R.id.teldd, "field 'teldd'", TextView.class);
    target.addresstex = Utils.findRequiredViewAsType(source, R.id.addresstex, "field 'addresstex'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", RelativeLayout.class);
    target.hasaddrelay = Utils.findRequiredViewAsType(source, R.id.hasaddrelay, "field 'hasaddrelay'", RelativeLayout.class);
    target.cargoodlay = Utils.findRequiredViewAsType(source, R.id.cargoodlay, "field 'cargoodlay'", LinearLayout.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.jifennum = Utils.findRequiredViewAsType(source, R.id.jifennum, "field 'jifennum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gobtn1, "field 'gobtn1' and method 'onViewClicked'");
    target.gobtn1 = Utils.castView(view, R.id.gobtn1, "field 'gobtn1'", Button.class);
    gobtn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gobtn2 is only stored; unlike gobtn1, it gets no click listener here.
    target.gobtn2 = Utils.findRequiredViewAsType(source, R.id.gobtn2, "field 'gobtn2'", Button.class);
    view = Utils.findRequiredView(source, R.id.copyorder, "field 'copyorder' and method 'onViewClicked'");
    target.copyorder = Utils.castView(view, R.id.copyorder, "field 'copyorder'", Button.class);
    copyorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderItemInfoAct target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.franme = null;
    target.teldd = null;
    target.addresstex = null;
    target.lay1 = null;
    target.hasaddrelay = null;
    target.cargoodlay = null;
    target.bianhao = null;
    target.state = null;
    target.createtime = null;
    target.jifennum = null;
    target.gobtn1 = null;
    target.gobtn2 = null;
    target.copyorder = null;

    // Detaching the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    gobtn1ClickView.setOnClickListener(null);
    gobtn1ClickView = null;
    copyorderClickView.setOnClickListener(null);
    copyorderClickView = null;
  }
}
