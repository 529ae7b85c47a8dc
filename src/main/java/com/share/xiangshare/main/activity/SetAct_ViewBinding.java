/*
 * Connects SetAct's annotated fields to the views in its layout and sends clicks on six ids to
 * SetAct.onViewClicked. The constructor looks up each id in the source view, casts it to the
 * field's type, and for clickable ids attaches a DebouncingOnClickListener that forwards the tap.
 * Views that carry a listener are kept in the *Bound fields, so that unbind can detach them after
 * it nulls the activity's view fields.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.view.CircleImageView;

public class SetAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, where it also serves as the flag that the bindings are already cleared.
   */
  private SetAct target;

  /**
   * Views that received click listeners, kept so that unbind can remove the listeners.
   */
  private View backBound;
  private View userlogoBound;
  private View usernickBound;
  private View backlogonBound;
  private View xieyiBound;
  private View yinshizceBound;

  public SetAct_ViewBinding(SetAct target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetAct_ViewBinding(final SetAct target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once, then cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backBound = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession before passing
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.rigtex = Utils.findRequiredViewAsType(source, R.id.rigtex, "field 'rigtex'", TextView.class);
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    target.left1 = Utils.findRequiredViewAsType(source, R.id.left1, "field 'left1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userlogo, "field 'userlogo' and method 'onViewClicked'");
    target.userlogo = Utils.castView(view, R.id.userlogo, "field 'userlogo'", CircleImageView.class);
    userlogoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usernick, "field 'usernick' and method 'onViewClicked'");
    target.usernick = Utils.castView(view, R.id.usernick, "field 'usernick'", TextView.class);
    usernickBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinbind = Utils.findRequiredViewAsType(source, R.id.weixinbind, "field 'weixinbind'", TextView.class);
    target.telbing = Utils.findRequiredViewAsType(source, R.id.telbing, "field 'telbing'", TextView.class);
    target.rigth1 = Utils.findRequiredViewAsType(source, R.id.rigth1, "field 'rigth1'", ImageView.class);
    target.left2 = Utils.findRequiredViewAsType(source, R.id.left2, "field 'left2'", ImageView.class);
    target.rigth7 = Utils.findRequiredViewAsType(source, R.id.rigth7, "field 'rigth7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'backlogon' and method 'onViewClicked'");
    target.backlogon = Utils.castView(view, R.id.backlogon, "field 'backlogon'", Button.class);
    backlogonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    // xieyi and yinshizce have click handlers but no fields, so they are found without a cast and
    // only kept for unbinding.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    xieyiBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinshizce, "method 'onViewClicked'");
    yinshizceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetAct target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.back = null;
    target.itemtitle = null;
    target.rigtex = null;
    target.tiitlay = null;
    target.left1 = null;
    target.userlogo = null;
    target.usernick = null;
    target.weixinbind = null;
    target.telbing = null;
    target.rigth1 = null;
    target.left2 = null;
    target.rigth7 = null;
    target.backlogon = null;
    target.tvUserid = null;

    // Each listener captures the activity, so detaching it drops that reference from the view.
    backBound.setOnClickListener(null);
    backBound = null;
    userlogoBound.setOnClickListener(null);
    userlogoBound = null;
    usernickBound.setOnClickListener(null);
    usernickBound = null;
    backlogonBound.setOnClickListener(null);
    backlogonBound = null;
    xieyiBound.setOnClickListener(null);
    xieyiBound = null;
    yinshizceBound.setOnClickListener(null);
    yinshizceBound = null;
  }
}
