/*
 * Wires FankuiAct's two input fields and title from a root view, and sends clicks on both the back
 * area and the submit button to the same onViewClicked. That method tells the two apart by view
 * id. unbind clears the fields and detaches both listeners.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class FankuiAct_ViewBinding implements Unbinder {
  private FankuiAct target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view7f09008b;

  private View view7f09034a;

  public FankuiAct_ViewBinding(FankuiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FankuiAct_ViewBinding(final FankuiAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.surebtn, "method 'onViewClicked'");
    view7f09034a = view;
    // The submit button is also debounced, so a rapid double tap sends one request rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FankuiAct target = this.target;
    // Throws if unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.phone = null;
    target.toptitle = null;

    // Removing the listeners drops the views' references to the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
  }
}
