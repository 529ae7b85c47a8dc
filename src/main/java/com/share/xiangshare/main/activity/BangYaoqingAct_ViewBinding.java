/*
 * Connects BangYaoqingAct to its layout. The constructor finds each required view under the given
 * root, stores it in the activity's fields, and routes taps on the back image, back area and
 * submit button to onViewClicked. The three clickable views are also kept here so unbind can
 * detach their listeners and clear the activity's fields. After unbind the binding cannot be used
 * again.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class BangYaoqingAct_ViewBinding implements Unbinder {
  private BangYaoqingAct target;

  private View backlogonView;

  private View backimgView;

  private View backlayView;

  /**
   * Uses the window's decor view as the root, so the views are found only if the activity's
   * content has already been set.
   */
  public BangYaoqingAct_ViewBinding(BangYaoqingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BangYaoqingAct_ViewBinding(final BangYaoqingAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.codetex = Utils.findRequiredViewAsType(source, R.id.zhiname, "field 'codetex'", EditText.class);
    // The submit button is looked up once and serves as both a field and a click target; if the id
    // is absent the lookup throws, and the description text goes into that message.
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'backlogon' and method 'onViewClicked'");
    target.backlogon = Utils.castView(view, R.id.backlogon, "field 'backlogon'", Button.class);
    backlogonView = view;
    // The debouncing listener filters rapid repeated taps before passing the view on, and
    // onViewClicked then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onViewClicked'");
    backimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    backlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BangYaoqingAct target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.xieyi = null;
    target.codetex = null;
    target.backlogon = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are already
    // null.
    backlogonView.setOnClickListener(null);
    backlogonView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
