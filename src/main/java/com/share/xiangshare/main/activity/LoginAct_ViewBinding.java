/*
 * Connects LoginAct's text fields and buttons once its layout exists, then disconnects them later.
 * The constructor fills five view fields of the activity: account, codenum, getcode, surebtn and
 * colose. It also keeps its own reference to each clicked view, so unbind() can still detach the
 * listeners after the activity's fields are nulled. The constructor must run before the activity
 * reads those fields, and unbind() ends the binding for good.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

/**
 * Binds LoginAct's views and sends all four clicks to the single onViewClicked handler, which has to
 * tell them apart by view id.
 */
public class LoginAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() sets it to null; that null is how a repeated
   * unbind() is detected.
   */
  private LoginAct target;

  /**
   * These references are held apart from the activity's fields because unbind() nulls those fields
   * first; backBound is the only reference to the back view.
   */
  private View getcodeBound;
  private View surebtnBound;
  private View coloseBound;
  private View backBound;

  public LoginAct_ViewBinding(LoginAct target) {
    // Looks views up in the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source, and the message names the field
   * or method. A layout without one of these ids therefore fails here, not later with a null
   * field.
   */
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.codenum = Utils.findRequiredViewAsType(source, R.id.codenum, "field 'codenum'", EditText.class);
    // getcode is both a field and a click source, so it is found once and then cast for the field.
    // The same object receives the listener.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    getcodeBound = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.surebtn, "field 'surebtn' and method 'onViewClicked'");
    target.surebtn = Utils.castView(view, R.id.surebtn, "field 'surebtn'", Button.class);
    surebtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colose, "field 'colose' and method 'onViewClicked'");
    target.colose = Utils.castView(view, R.id.colose, "field 'colose'", ImageView.class);
    coloseBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click listener is attached here, because LoginAct has no field for this view; unbind
    // therefore has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, and any later read of these fields gets null.
    target.account = null;
    target.codenum = null;
    target.getcode = null;
    target.surebtn = null;
    target.colose = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach back to the activity.
    getcodeBound.setOnClickListener(null);
    getcodeBound = null;
    surebtnBound.setOnClickListener(null);
    surebtnBound = null;
    coloseBound.setOnClickListener(null);
    coloseBound = null;
    backBound.setOnClickListener(null);
    backBound = null;
  }
}
