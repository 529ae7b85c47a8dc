/*
 * Connects BuySuceseeAct to its layout. The constructor finds the success image and two text views
 * under the given root and assigns them to the activity. It routes taps on the success image, the
 * continue control and the close button to onViewClicked. Those three clickable views are kept
 * here so unbind can remove their listeners and null the activity's fields; a binding can be
 * cleared only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class BuySuceseeAct_ViewBinding implements Unbinder {
  private BuySuceseeAct target;

  private View suceessView;

  private View gojixuView;

  private View colsebtnView;

  public BuySuceseeAct_ViewBinding(BuySuceseeAct target) {
    // Takes the decor view as the root, so lookups succeed only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BuySuceseeAct_ViewBinding(final BuySuceseeAct target, View source) {
    this.target = target;

    View view;
    // The success image is both a field and a click target, so a single lookup is cast for the
    // field and kept for unbind; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.suceess, "field 'suceess' and method 'onViewClicked'");
    target.suceess = Utils.castView(view, R.id.suceess, "field 'suceess'", ImageView.class);
    suceessView = view;
    // Debounced taps are forwarded with the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texss = Utils.findRequiredViewAsType(source, R.id.texss, "field 'texss'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gojixu, "method 'onViewClicked'");
    gojixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colsebtn, "method 'onViewClicked'");
    colsebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuySuceseeAct target = this.target;
    // Clearing target straight away makes any repeated unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suceess = null;
    target.texss = null;
    target.jifen = null;

    // Removing the listeners stops taps from reaching the activity after its fields are nulled.
    suceessView.setOnClickListener(null);
    suceessView = null;
    gojixuView.setOnClickListener(null);
    gojixuView = null;
    colsebtnView.setOnClickListener(null);
    colsebtnView = null;
  }
}
