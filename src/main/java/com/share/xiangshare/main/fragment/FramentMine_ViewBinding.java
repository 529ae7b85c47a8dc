/*
 * Binds the views of a FramentMine layout to that fragment's fields and sends clicks on seven
 * views to its onViewClicked method, using the butterknife helpers. The constructor looks up each
 * view by id in the source view and casts it where a typed field needs it. It keeps each clickable
 * view in a field of its own so unbind can later detach that view's listener. unbind must come
 * after the constructor and can succeed only once, because it clears target and throws if target
 * is already null.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.view.CircleImageView;
import com.youth.banner.Banner;

public class FramentMine_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  private FramentMine target;

  /**
   * These seven fields exist only so unbind can remove the click listeners. The constructor sets
   * each one exactly once.
   */
  private View userIdView;
  private View goSetView;
  private View shareLayView;
  private View duihuanLayView;
  private View kefuLayView;
  private View fankuiLayView;
  private View qiandaoLayView;

  public FramentMine_ViewBinding(FramentMine target, View source) {
    this.target = target;

    View view;
    // The userid view is both the usernick field and a click source, so it is looked up untyped
    // first and cast afterwards. findRequiredView throws if the id is absent, and the quoted
    // description goes into the error message.
    view = Utils.findRequiredView(source, R.id.userid, "field 'usernick' and method 'onViewClicked'");
    target.usernick = Utils.castView(view, R.id.userid, "field 'usernick'", TextView.class);
    userIdView = view;
    // Every handler in this class passes the clicked view to the same onViewClicked, so that
    // method has to tell the sources apart by the view's id. The debouncing listener ignores a
    // click that arrives while an earlier one is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It throws if the view is
    // missing or has another type.
    target.loginhead = Utils.findRequiredViewAsType(source, R.id.loginhead, "field 'loginhead'", CircleImageView.class);
    target.n2 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'n2'", TextView.class);
    target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", TextView.class);
    target.n4 = Utils.findRequiredViewAsType(source, R.id.n4, "field 'n4'", TextView.class);
    target.jibinum = Utils.findRequiredViewAsType(source, R.id.jibinum, "field 'jibinum'", TextView.class);
    target.huoyuedu = Utils.findRequiredViewAsType(source, R.id.huoyuedu, "field 'huoyuedu'", TextView.class);
    // The field daylistview is bound to the id renwulistivew, so here the field name and the id
    // name differ.
    target.daylistview = Utils.findRequiredViewAsType(source, R.id.renwulistivew, "field 'daylistview'", MaxRecyclerView.class);
    target.newtastlist = Utils.findRequiredViewAsType(source, R.id.newtastlist, "field 'newtastlist'", MaxRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rl_newtask = Utils.findRequiredViewAsType(source, R.id.rl_newtask, "field 'rl_newtask'", RelativeLayout.class);
    // From here on the views are bound only for clicks: each lookup result is kept in a holder
    // field, not on the target.
    view = Utils.findRequiredView(source, R.id.goset, "method 'onViewClicked'");
    goSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharelay, "method 'onViewClicked'");
    shareLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuanlay, "method 'onViewClicked'");
    duihuanLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefulay, "method 'onViewClicked'");
    kefuLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankuilay, "method 'onViewClicked'");
    fankuiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandaolay, "method 'onViewClicked'");
    qiandaoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the fragment's fields can still be cleared after
    // this.target is reset.
    FramentMine target = this.target;
    // A second unbind call fails here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to views from this layout.
    target.usernick = null;
    target.loginhead = null;
    target.n2 = null;
    target.n3 = null;
    target.n4 = null;
    target.jibinum = null;
    target.huoyuedu = null;
    target.daylistview = null;
    target.newtastlist = null;
    target.banner = null;
    target.rl_newtask = null;

    // For each view the listener is removed before the reference is dropped, because the call
    // needs the field to be non-null.
    userIdView.setOnClickListener(null);
    userIdView = null;
    goSetView.setOnClickListener(null);
    goSetView = null;
    shareLayView.setOnClickListener(null);
    shareLayView = null;
    duihuanLayView.setOnClickListener(null);
    duihuanLayView = null;
    kefuLayView.setOnClickListener(null);
    kefuLayView = null;
    fankuiLayView.setOnClickListener(null);
    fankuiLayView = null;
    qiandaoLayView.setOnClickListener(null);
    qiandaoLayView = null;
  }
}
