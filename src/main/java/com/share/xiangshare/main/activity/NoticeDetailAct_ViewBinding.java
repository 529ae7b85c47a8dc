/*
 * Looks up the four views NoticeDetailAct uses under a source view, stores each in the activity's
 * matching field, and clears them in unbind(). No click listeners are set here, because the back
 * image gets its listener in the activity itself.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class NoticeDetailAct_ViewBinding implements Unbinder {
  private NoticeDetailAct target;

  public NoticeDetailAct_ViewBinding(NoticeDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a wrong view type fails with the quoted field
   * name.
   */
  public NoticeDetailAct_ViewBinding(NoticeDetailAct target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw instead of clearing the fields twice.
    this.target = null;

    target.tv_content = null;
    target.tv_time = null;
    target.tv_reply = null;
    target.iv_back = null;
  }
}
