/*
 * Binds eight views of MyChouJiangListAct by id and sends clicks on back and itemtitle to its
 * onViewClicked. The constructor keeps those two clickable views privately with debounced
 * listeners, and stores the other six in activity fields only. unbind clears the activity fields
 * first, then detaches both listeners, and rejects a second call with IllegalStateException.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyChouJiangListAct_ViewBinding implements Unbinder {
  private MyChouJiangListAct target;

  private View view2131296391;

  private View view2131296711;

  @UiThread
  public MyChouJiangListAct_ViewBinding(MyChouJiangListAct target) {
    // Searches the full window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChouJiangListAct_ViewBinding(final MyChouJiangListAct target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and handler when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296391 = view;
    // The debounced listener collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemtitle gets a listener too, because the activity lists it in its click ids.
    view = Utils.findRequiredView(source, R.id.itemtitle, "field 'itemtitle' and method 'onViewClicked'");
    target.itemtitle = Utils.castView(view, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display views, each found, type-checked against the given class and
    // stored, with no listener.
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.myjilu = Utils.findRequiredViewAsType(source, R.id.myjilu, "field 'myjilu'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.nodatas = Utils.findRequiredViewAsType(source, R.id.nodatas, "field 'nodatas'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChouJiangListAct target = this.target;
    // Trips if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the guard above.
    this.target = null;

    target.back = null;
    target.itemtitle = null;
    target.tiitlay = null;
    target.line1 = null;
    target.myjilu = null;
    target.listview = null;
    target.nodatas = null;
    target.nodata = null;

    // Detaching the listeners means the views no longer hold the listener objects that capture the
    // activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
