/*
 * Connects a TeachInfoAct to the views of its layout. The constructor finds the back image, three
 * text views and a line image by id, stores them in the activity's fields, and routes clicks on
 * back to onViewClicked. unbind undoes all of this and may run only once per instance.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class TeachInfoAct_ViewBinding implements Unbinder {
  private TeachInfoAct target;

  private View view7f090087;

  public TeachInfoAct_ViewBinding(TeachInfoAct target) {
    // With no explicit root, every lookup searches the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeachInfoAct_ViewBinding(final TeachInfoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can detach the listener that calls into target.
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.teachimg = Utils.findRequiredViewAsType(source, R.id.teachimg, "field 'teachimg'", ImageView.class);
    target.teachname = Utils.findRequiredViewAsType(source, R.id.teachname, "field 'teachname'", TextView.class);
    target.teachtouxian = Utils.findRequiredViewAsType(source, R.id.teachtouxian, "field 'teachtouxian'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.teachinfo = Utils.findRequiredViewAsType(source, R.id.teachinfo, "field 'teachinfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the exception above instead of nulling
    // the fields again.
    this.target = null;

    target.back = null;
    target.teachimg = null;
    target.teachname = null;
    target.teachtouxian = null;
    target.line1 = null;
    target.teachinfo = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
