/*
 * Connects MyGoodShouCangAct to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches a debouncing click listener to the back view
 * that calls onViewClicked. That view is also kept in view2131296391 so unbind can detach its
 * listener. unbind clears the target reference first, so a second call throws
 * IllegalStateException.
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

public class MyGoodShouCangAct_ViewBinding implements Unbinder {
  private MyGoodShouCangAct target;

  private View view2131296391;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public MyGoodShouCangAct_ViewBinding(MyGoodShouCangAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodShouCangAct_ViewBinding(final MyGoodShouCangAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // surfaces at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296391 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap finishes the activity once.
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
    MyGoodShouCangAct target = this.target;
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

    // The listener is cleared through the stored view because the activity's back field was nulled
    // just above.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
