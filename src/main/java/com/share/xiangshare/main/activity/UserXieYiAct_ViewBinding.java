/*
 * Binds a UserXieYiAct's three text fields by id and forwards clicks on the backlay view to
 * onViewClicked; unbind reverses both and may run only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class UserXieYiAct_ViewBinding implements Unbinder {
  private UserXieYiAct target;

  private View view7f09008b;

  public UserXieYiAct_ViewBinding(UserXieYiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserXieYiAct_ViewBinding(final UserXieYiAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.wenben = Utils.findRequiredViewAsType(source, R.id.wenben, "field 'wenben'", TextView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    // The activity has no field for backlay, so it is looked up only to attach the listener, and
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserXieYiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.wenben = null;
    target.itemtitle = null;

    // The listener must be removed here because no field of the activity refers to backlay, and
    // this stored view is the only handle left.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
