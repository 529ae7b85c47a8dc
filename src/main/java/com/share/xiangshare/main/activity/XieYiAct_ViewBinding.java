/*
 * Binds a XieYiAct to its layout. Nine views are found by id and assigned to the activity's
 * fields. exite and surebtn get listeners that pass the clicked view to onViewClicked, where the
 * id picks the action. unbind clears all nine fields, removes both listeners and throws if it runs
 * a second time.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class XieYiAct_ViewBinding implements Unbinder {
  private XieYiAct target;

  private View view7f090142;

  private View view7f09034a;

  public XieYiAct_ViewBinding(XieYiAct target) {
    // The single-argument form searches the activity's decor view, so it must run after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public XieYiAct_ViewBinding(final XieYiAct target, View source) {
    this.target = target;

    View view;
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    // exite is needed both as a field and as a click source. It is found as a plain View first,
    // then cast, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.exite, "field 'exite' and method 'onViewClicked'");
    target.exite = Utils.castView(view, R.id.exite, "field 'exite'", TextView.class);
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xietitle = Utils.findRequiredViewAsType(source, R.id.xietitle, "field 'xietitle'", TextView.class);
    target.xiecontnex = Utils.findRequiredViewAsType(source, R.id.xiecontnex, "field 'xiecontnex'", TextView.class);
    target.morencheck = Utils.findRequiredViewAsType(source, R.id.morencheck, "field 'morencheck'", CheckBox.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.xielay = Utils.findRequiredViewAsType(source, R.id.xielay, "field 'xielay'", RelativeLayout.class);
    // surebtn follows the same pattern; its clicks reach onViewClicked, which saves the checkbox
    // state before finishing.
    view = Utils.findRequiredView(source, R.id.surebtn, "field 'surebtn' and method 'onViewClicked'");
    target.surebtn = Utils.castView(view, R.id.surebtn, "field 'surebtn'", Button.class);
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XieYiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails fast rather than touching a
    // released activity.
    this.target = null;

    target.itemtitle = null;
    target.exite = null;
    target.xietitle = null;
    target.xiecontnex = null;
    target.morencheck = null;
    target.t5 = null;
    target.xieyi = null;
    target.xielay = null;
    target.surebtn = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
  }
}
