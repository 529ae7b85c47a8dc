/*
 * Wires a MyTestAct instance to its layout: the constructor looks up the ad container and seven
 * buttons in a source view, stores the container in the activity, and routes each button's clicks
 * to the activity's single onClick(View). unbind() later detaches all of it. The one-argument
 * constructor uses the activity's window decor view as the source, so it must run after the
 * activity's content view is set. Each button is kept in its own field only so unbind() can clear
 * its listener, and calling unbind() a second time throws IllegalStateException.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyTestAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value marks the bindings as already cleared, which is what the
   * guard in unbind() checks.
   */
  private MyTestAct target;

  private View view7f0900b0;

  private View view7f0900b1;

  private View view7f0900a6;

  private View view7f0900ae;

  private View view7f0900a7;

  private View view7f0900a9;

  private View view7f0900a5;

  public MyTestAct_ViewBinding(MyTestAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Utils.findRequiredView fails when the id is missing from
   * source, and the quoted text names the field or method in that failure message. The same
   * onClick(View) receives every button, so the activity tells them apart by the view it is
   * passed.
   */
  public MyTestAct_ViewBinding(final MyTestAct target, View source) {
    this.target = target;

    View view;
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bqt, "method 'onClick'");
    view7f0900b0 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // to the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kp, "method 'onClick'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zmj, "method 'onClick'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_djq, "method 'onClick'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_crash, "method 'onClick'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_author, "method 'onClick'");
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind() fail fast instead of
    // touching the views again.
    MyTestAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the button
    // views no longer keep it reachable.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
