/*
 * Binds MyAddressAct's five views by id and routes clicks on the back and add buttons to its
 * onViewClicked. The constructor stores each view in the activity field and keeps the two
 * clickable views privately, each with a debounced listener. unbind nulls the fields, detaches
 * both listeners, and throws if it is called a second time.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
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

public class MyAddressAct_ViewBinding implements Unbinder {
  private MyAddressAct target;

  private View view2131296391;

  private View view2131296335;

  @UiThread
  public MyAddressAct_ViewBinding(MyAddressAct target) {
    // Lookups start from the decor view, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressAct_ViewBinding(final MyAddressAct target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if R.id.back is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Held so unbind can clear its listener.
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound by id and type only.
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    target.noaddress = Utils.findRequiredViewAsType(source, R.id.noaddress, "field 'noaddress'", TextView.class);
    target.addlist = Utils.findRequiredViewAsType(source, R.id.addlist, "field 'addlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addaddressbtn, "field 'addaddressbtn' and method 'onViewClicked'");
    target.addaddressbtn = Utils.castView(view, R.id.addaddressbtn, "field 'addaddressbtn'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAct target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tiitlay = null;
    target.noaddress = null;
    target.addlist = null;
    target.addaddressbtn = null;

    // Removing the listeners drops the views' references to the listener objects, which capture
    // the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
