/*
 * Finds the back image and the RecyclerView for NoticesListAct under a source view, stores them in
 * the activity, and nulls them again in unbind(); a second unbind() throws IllegalStateException.
 * Both lookups are required, so a layout missing either id fails when binding.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class NoticesListAct_ViewBinding implements Unbinder {
  private NoticesListAct target;

  public NoticesListAct_ViewBinding(NoticesListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticesListAct_ViewBinding(NoticesListAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticesListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
  }
}
