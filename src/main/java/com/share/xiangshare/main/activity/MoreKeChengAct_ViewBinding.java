/*
 * Wires the views of a MoreKeChengAct screen to its fields and routes clicks to it. The
 * constructor looks up each required view by id in the source view and stores it in the activity
 * field. For the five clickable views it also keeps a private reference and attaches a debounced
 * listener that forwards to the activity's onViewClicked. unbind reverses this: it nulls the
 * activity fields, then detaches each listener and drops the held view. It can succeed only once
 * per binding.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.scrollview.MaxRecyclerView;

public class MoreKeChengAct_ViewBinding implements Unbinder {
  private MoreKeChengAct target;

  private View view2131296391;

  private View view2131296786;

  private View view2131296352;

  private View view2131296927;

  private View view2131296554;

  @UiThread
  public MoreKeChengAct_ViewBinding(MoreKeChengAct target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreKeChengAct_ViewBinding(final MoreKeChengAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source tree, and the description string
    // names the field and handler in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view2131296391 = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, and the activity tells them apart by the passed
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked without a listener, so no private reference is
    // kept for them.
    target.leibie = Utils.findRequiredViewAsType(source, R.id.leibie, "field 'leibie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leibielay, "field 'leibielay' and method 'onViewClicked'");
    target.leibielay = Utils.castView(view, R.id.leibielay, "field 'leibielay'", RelativeLayout.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agelay, "field 'agelay' and method 'onViewClicked'");
    target.agelay = Utils.castView(view, R.id.agelay, "field 'agelay'", RelativeLayout.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'onViewClicked'");
    target.paixu = Utils.castView(view, R.id.paixu, "field 'paixu'", TextView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachedit = Utils.findRequiredViewAsType(source, R.id.seachedit, "field 'seachedit'", EditText.class);
    target.paix = Utils.findRequiredViewAsType(source, R.id.paix, "field 'paix'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MaxRecyclerView.class);
    // This view is bound only for its click and has no activity field, so the held reference is
    // its only link for unbind.
    view = Utils.findRequiredView(source, R.id.doseach, "method 'onViewClicked'");
    view2131296554 = view;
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
    MoreKeChengAct target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the guard above trips on any later call.
    this.target = null;

    target.back = null;
    target.leibie = null;
    target.leibielay = null;
    target.age = null;
    target.agelay = null;
    target.paixu = null;
    target.seachedit = null;
    target.paix = null;
    target.listview = null;

    // Detaching listeners means the views no longer hold the listener objects, which capture the
    // activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
