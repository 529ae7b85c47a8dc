/*
 * Butter Knife binding for FragmentGongLue: the constructor finds the zhaocai image and the
 * auto-scrolling text view in the root view and sets the fragment's fields, and unbind nulls them
 * and drops the target.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.view.AutoVerticalScrollTextView;

public class FragmentGongLue_ViewBinding implements Unbinder {
  private FragmentGongLue target;

  public FragmentGongLue_ViewBinding(FragmentGongLue target, View source) {
    this.target = target;

    // Throws at once if either view is missing or of another type, naming the field in the
    // message.
    target.iv_zhaocai = Utils.findRequiredViewAsType(source, R.id.iv_zhaocai, "field 'iv_zhaocai'", ImageView.class);
    target.tv_auto_roll = Utils.findRequiredViewAsType(source, R.id.tv_auto_roll, "field 'tv_auto_roll'", AutoVerticalScrollTextView.class);
  }

  @Override
  public void unbind() {
    FragmentGongLue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zhaocai = null;
    target.tv_auto_roll = null;
  }
}
