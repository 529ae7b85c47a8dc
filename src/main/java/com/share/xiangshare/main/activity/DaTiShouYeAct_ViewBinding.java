/*
 * Binds DaTiShouYeAct's list, stamina text and coin text from a root view, and unbind clears them.
 * The one-argument constructor uses the activity window's decor view as that root.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class DaTiShouYeAct_ViewBinding implements Unbinder {
  private DaTiShouYeAct target;

  public DaTiShouYeAct_ViewBinding(DaTiShouYeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaTiShouYeAct_ViewBinding(DaTiShouYeAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_tilizhi = Utils.findRequiredViewAsType(source, R.id.tv_tilizhi, "field 'tv_tilizhi'", TextView.class);
    target.tvJinbi = Utils.findRequiredViewAsType(source, R.id.tvJinbi, "field 'tvJinbi'", TextView.class);
  }

  @Override
  public void unbind() {
    DaTiShouYeAct target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_tilizhi = null;
    target.tvJinbi = null;
  }
}
