/*
 * Butter Knife binding for JiShuiPianAct. The constructor finds the rv RecyclerView in the source
 * view and assigns it to the activity; the one-argument form uses the window's decor view as that
 * source. unbind clears the field and throws once the bindings are already cleared.
 */
package com.share.xiangshare.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class JiShuiPianAct_ViewBinding implements Unbinder {
  private JiShuiPianAct target;

  @UiThread
  public JiShuiPianAct_ViewBinding(JiShuiPianAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiShuiPianAct_ViewBinding(JiShuiPianAct target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no rv or it is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiShuiPianAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
