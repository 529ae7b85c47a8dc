/*
 * Binds KeFuAct's list field and sends clicks on its backlay view to onViewClicked. unbind clears
 * the field and the listener, and throws if it is called a second time.
 */
package com.share.xiangshare.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class KeFuAct_ViewBinding implements Unbinder {
  private KeFuAct target;

  /**
   * Holds the backlay view so unbind can detach its click listener.
   */
  private View view7f090028;

  public KeFuAct_ViewBinding(KeFuAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeFuAct_ViewBinding(final KeFuAct target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    view7f090028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeFuAct target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    view7f090028.setOnClickListener(null);
    view7f090028 = null;
  }
}
