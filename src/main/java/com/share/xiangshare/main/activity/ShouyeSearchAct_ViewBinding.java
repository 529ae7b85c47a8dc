/*
 * Connects each @BindView field of ShouyeSearchAct to its view by id and clears those fields again
 * in unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, and names the field
 * in the message.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class ShouyeSearchAct_ViewBinding implements Unbinder {
  private ShouyeSearchAct target;

  public ShouyeSearchAct_ViewBinding(ShouyeSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouyeSearchAct_ViewBinding(ShouyeSearchAct target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.hotlist = Utils.findRequiredViewAsType(source, R.id.hotlist, "field 'hotlist'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_hot_search = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouyeSearchAct target = this.target;
    // A second unbind throws because target has already been set to null; each binder can unbind
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, callbacks that touch these fields see null, which is why Setdata checks
    // hotlist.
    target.tvSearch = null;
    target.hotlist = null;
    target.tv_tips = null;
    target.iv_back = null;
    target.iv_clear = null;
    target.et_search = null;
    target.ll_hot_search = null;
    target.rv = null;
  }
}
