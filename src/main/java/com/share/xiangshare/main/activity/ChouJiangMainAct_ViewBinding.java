/*
 * Connects the lottery home activity's fields to its layout views and sends taps on back and gomy
 * to its onViewClicked method. The one-argument constructor searches the activity window's decor
 * view. Every lookup is required, so a missing id or wrong view type fails during binding. The two
 * click views are stored here so unbind can remove their listeners before dropping them. unbind
 * nulls all nine view fields and may run only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.scrollview.MaxRecyclerView;

public class ChouJiangMainAct_ViewBinding implements Unbinder {
  /**
   * Bound activity, nulled on unbind to guard against a second call.
   */
  private ChouJiangMainAct target;

  /**
   * Kept only for detaching listeners in unbind.
   */
  private View backClick;
  private View gomyClick;

  public ChouJiangMainAct_ViewBinding(ChouJiangMainAct target) {
    // Uses the whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ChouJiangMainAct_ViewBinding(final ChouJiangMainAct target, View source) {
    this.target = target;

    View view;
    // Looked up untyped once, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.rigtex = Utils.findRequiredViewAsType(source, R.id.rigtex, "field 'rigtex'", TextView.class);
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    // Must be the custom MaxRecyclerView type or the cast fails at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MaxRecyclerView.class);
    target.nodatas = Utils.findRequiredViewAsType(source, R.id.nodatas, "field 'nodatas'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gomy, "field 'gomy' and method 'onViewClicked'");
    target.gomy = Utils.castView(view, R.id.gomy, "field 'gomy'", Button.class);
    gomyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Refresh layout used by the activity's timed spinner and pull-to-refresh handler.
    target.top_swip = Utils.findRequiredViewAsType(source, R.id.top_swip, "field 'top_swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChouJiangMainAct target = this.target;
    // Throws on repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.itemtitle = null;
    target.rigtex = null;
    target.tiitlay = null;
    target.listview = null;
    target.nodatas = null;
    target.nodata = null;
    target.gomy = null;
    target.top_swip = null;

    // Removing listeners releases the activity they capture.
    backClick.setOnClickListener(null);
    backClick = null;
    gomyClick.setOnClickListener(null);
    gomyClick = null;
  }
}
