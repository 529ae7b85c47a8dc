/*
 * Binds MyTeamAct's annotated fields to views looked up by id. Clicks on backimg, backlay, yijitex
 * and othertex go to onViewClicked with the clicked view, so its switch on the id can pick the
 * action. Each of the four clickable views is kept in its own field so unbind can detach its
 * listener. unbind nulls the target and every bound field, and it works only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyTeamAct_ViewBinding implements Unbinder {
  private MyTeamAct target;

  private View viewBackimg;

  private View viewBacklay;

  private View viewYijitex;

  private View viewOthertex;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity.
   */
  public MyTeamAct_ViewBinding(MyTeamAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamAct_ViewBinding(final MyTeamAct target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, because the raw view is needed both
    // for the typed field and for attaching the listener. Views without clicks use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    viewBackimg = view;
    // Passing p0 lets onViewClicked tell the four views apart by id, since all of them share one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    viewBacklay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yijitex, "field 'yijitex' and method 'onViewClicked'");
    target.yijitex = Utils.castView(view, R.id.yijitex, "field 'yijitex'", TextView.class);
    viewYijitex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othertex, "field 'othertex' and method 'onViewClicked'");
    target.othertex = Utils.castView(view, R.id.othertex, "field 'othertex'", TextView.class);
    viewOthertex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.datalist = Utils.findRequiredViewAsType(source, R.id.datalist, "field 'datalist'", RecyclerView.class);
    target.datalist2 = Utils.findRequiredViewAsType(source, R.id.datalist2, "field 'datalist2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTeamAct target = this.target;
    // Guards against a second unbind, because target is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.yijitex = null;
    target.othertex = null;
    target.nodata = null;
    target.tishi = null;
    target.datalist = null;
    target.datalist2 = null;

    // Detaching each listener drops the reference that its anonymous handler holds to the activity
    // through target.
    viewBackimg.setOnClickListener(null);
    viewBackimg = null;
    viewBacklay.setOnClickListener(null);
    viewBacklay = null;
    viewYijitex.setOnClickListener(null);
    viewYijitex = null;
    viewOthertex.setOnClickListener(null);
    viewOthertex = null;
  }
}
