/*
 * Connects MyTiwenListAct's annotated fields to views found under a source view, sends taps on the
 * back image to onViewClicked(), and undoes both in unbind(). The one-argument constructor uses
 * the window decor view, so the content view must already be set. After unbind() the activity's
 * view fields are null, and a second unbind() throws IllegalStateException.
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

public class MyTiwenListAct_ViewBinding implements Unbinder {
  private MyTiwenListAct target;

  private View view7f090087;

  public MyTiwenListAct_ViewBinding(MyTiwenListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTiwenListAct_ViewBinding(final MyTiwenListAct target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is found once, cast to ImageView separately,
    // and kept in view7f090087 so unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails with the quoted field name if the id is absent or the view has a
    // different type.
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
    MyTiwenListAct target = this.target;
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

    // Clearing the listener removes the anonymous class's hold on the activity.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
