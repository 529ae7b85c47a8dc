/*
 * Binds a UserInfoAct to its layout. The constructor finds six views by id, casts each to its
 * field's type and assigns it. It also attaches click listeners to backimg and backlay that both
 * call onViewClicked with the clicked view. unbind clears the six fields and both listeners, and a
 * second unbind throws.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  private View view7f09008a;

  private View view7f09008b;

  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    // findRequiredView fails with this description when the id is absent. castView then checks the
    // ImageView type separately, so the same View can also receive the listener.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell backimg from backlay by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useLogo = Utils.findRequiredViewAsType(source, R.id.useLogo, "field 'useLogo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.mycode = Utils.findRequiredViewAsType(source, R.id.mycode, "field 'mycode'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.backimg = null;
    target.backlay = null;
    target.useLogo = null;
    target.nickname = null;
    target.mycode = null;

    // Both stored views are detached from listeners that hold the target, matching the two
    // setOnClickListener calls in the constructor.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
