/*
 * Connects MyKeChengShouCangAct's annotated fields to views found by id, searching either the
 * activity's decor view or a given root. Clicks on the back view go to onViewClicked through a
 * debouncing listener. unbind nulls every field and removes that one listener, and it can run only
 * once per binding.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyKeChengShouCangAct_ViewBinding implements Unbinder {
  private MyKeChengShouCangAct target;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MyKeChengShouCangAct_ViewBinding(MyKeChengShouCangAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyKeChengShouCangAct_ViewBinding(final MyKeChengShouCangAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout. The
    // raw view is kept in viewBack so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.rigtex = Utils.findRequiredViewAsType(source, R.id.rigtex, "field 'rigtex'", TextView.class);
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.nodatas = Utils.findRequiredViewAsType(source, R.id.nodatas, "field 'nodatas'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.topSwip = Utils.findRequiredViewAsType(source, R.id.top_swip, "field 'topSwip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyKeChengShouCangAct target = this.target;
    // A second call throws, because the first call sets target to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.itemtitle = null;
    target.rigtex = null;
    target.tiitlay = null;
    target.listview = null;
    target.nodatas = null;
    target.nodata = null;
    target.topSwip = null;

    // Removing the listener drops the reference that the anonymous click handler holds to the
    // activity through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
