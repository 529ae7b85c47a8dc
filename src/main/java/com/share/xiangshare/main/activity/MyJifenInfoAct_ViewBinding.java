/*
 * Binds MyJifenInfoAct's views by id and hooks its back and gojifen views to onViewClicked(View)
 * through debouncing listeners. Both views are kept in view fields so unbind can detach their
 * listeners. unbind nulls the target reference first, so calling it twice throws
 * IllegalStateException, then clears the activity's fields and both listeners.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyJifenInfoAct_ViewBinding implements Unbinder {
  private MyJifenInfoAct target;

  private View view2131296391;

  private View view2131296614;

  /**
   * Uses the decor view as the root, so the activity's content view must be set first.
   */
  public MyJifenInfoAct_ViewBinding(MyJifenInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJifenInfoAct_ViewBinding(final MyJifenInfoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296391 = view;
    // Passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.jifennum = Utils.findRequiredViewAsType(source, R.id.jifennum, "field 'jifennum'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    // gojifen is found and cast like back, and its listener routes to the same onViewClicked
    // method.
    view = Utils.findRequiredView(source, R.id.gojifen, "field 'gojifen' and method 'onViewClicked'");
    target.gojifen = Utils.castView(view, R.id.gojifen, "field 'gojifen'", Button.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyJifenInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.itemtitle = null;
    target.jifennum = null;
    target.listview = null;
    target.gojifen = null;

    // Listeners are removed through the stored views because target.back and target.gojifen were
    // already nulled above.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
