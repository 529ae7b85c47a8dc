/*
 * Connects DuiHuanJiLuAct's list and title fields to views under a root view, and sends back-area
 * clicks to onViewClicked. unbind reverses both and can run only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class DuiHuanJiLuAct_ViewBinding implements Unbinder {
  private DuiHuanJiLuAct target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view7f09008b;

  public DuiHuanJiLuAct_ViewBinding(DuiHuanJiLuAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuiHuanJiLuAct_ViewBinding(final DuiHuanJiLuAct target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    view7f09008b = view;
    // ButterKnife's debouncing listener drops a tap that comes in right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DuiHuanJiLuAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.toptitle = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
