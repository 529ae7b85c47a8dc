/*
 * Binds SetPhoneAct's views and clicks when the activity starts, and undoes this in unbind(). The
 * constructor fills eight view fields of the activity. For getcode, backlogon, backimg and backlay
 * it also attaches a debounced listener that passes the clicked view to the activity's
 * onViewClicked, which must switch on the view id. References to those four views are kept here so
 * unbind() can remove their listeners after the activity's fields are cleared.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class SetPhoneAct_ViewBinding implements Unbinder {
  private SetPhoneAct target;

  private View getcodeBound;
  private View backlogonBound;
  private View backimgBound;
  private View backlayBound;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public SetPhoneAct_ViewBinding(SetPhoneAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPhoneAct_ViewBinding(final SetPhoneAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.zhiname = Utils.findRequiredViewAsType(source, R.id.zhiname, "field 'zhiname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.checkbtn = Utils.findRequiredViewAsType(source, R.id.checkbtn, "field 'checkbtn'", CheckBox.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
    // The field surebtn is filled from the view with id backlogon. Code using surebtn acts on that
    // button, and its clicks reach onViewClicked with id backlogon.
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'surebtn' and method 'onViewClicked'");
    target.surebtn = Utils.castView(view, R.id.backlogon, "field 'surebtn'", Button.class);
    backlogonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backimg and backlay have no field in the activity. Only their listeners are set, and
    // backimgBound and backlayBound are the only references to them.
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onViewClicked'");
    backimgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    backlayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPhoneAct target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.zhiname = null;
    target.getcode = null;
    target.code = null;
    target.checkbtn = null;
    target.xieyi = null;
    target.tongyi = null;
    target.surebtn = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity.
    getcodeBound.setOnClickListener(null);
    getcodeBound = null;
    backlogonBound.setOnClickListener(null);
    backlogonBound = null;
    backimgBound.setOnClickListener(null);
    backimgBound = null;
    backlayBound.setOnClickListener(null);
    backlayBound = null;
  }
}
