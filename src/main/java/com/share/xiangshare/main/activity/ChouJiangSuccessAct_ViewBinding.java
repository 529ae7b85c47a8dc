/*
 * Connects the lottery success activity's five fields to its layout views and sends taps on
 * colsebtn and gojixu to onViewClicked. The one-argument constructor searches the activity's decor
 * view. Required lookups fail at bind time if an id is missing or has the wrong type. The two
 * clickable views are stored here so unbind can remove their listeners, and unbind clears every
 * field and refuses a second call.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class ChouJiangSuccessAct_ViewBinding implements Unbinder {
  /**
   * Bound activity, set to null by unbind to mark the binding cleared.
   */
  private ChouJiangSuccessAct target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View colsebtnClick;
  private View gojixuClick;

  public ChouJiangSuccessAct_ViewBinding(ChouJiangSuccessAct target) {
    // Searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  public ChouJiangSuccessAct_ViewBinding(final ChouJiangSuccessAct target, View source) {
    this.target = target;

    View view;
    // The close control is a TextView, cast after an untyped required lookup so it can serve as
    // both field and click source.
    view = Utils.findRequiredView(source, R.id.colsebtn, "field 'colsebtn' and method 'onViewClicked'");
    target.colsebtn = Utils.castView(view, R.id.colsebtn, "field 'colsebtn'", TextView.class);
    colsebtnClick = view;
    // Debounced, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.suceess = Utils.findRequiredViewAsType(source, R.id.suceess, "field 'suceess'", ImageView.class);
    target.texss = Utils.findRequiredViewAsType(source, R.id.texss, "field 'texss'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gojixu, "field 'gojixu' and method 'onViewClicked'");
    target.gojixu = Utils.castView(view, R.id.gojixu, "field 'gojixu'", Button.class);
    gojixuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChouJiangSuccessAct target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colsebtn = null;
    target.suceess = null;
    target.texss = null;
    target.jifen = null;
    target.gojixu = null;

    // Detaches listeners so the views stop referencing the activity.
    colsebtnClick.setOnClickListener(null);
    colsebtnClick = null;
    gojixuClick.setOnClickListener(null);
    gojixuClick = null;
  }
}
