/*
 * Connects BangZhiFubaoAct to its layout. The constructor finds the title, the two input fields
 * and the submit button under the given root and writes them into the activity. It sends taps on
 * the submit button, back image and back area to onViewClicked. The clickable views are kept in
 * this object so unbind can detach their listeners and clear the activity's fields; a binding can
 * be cleared only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class BangZhiFubaoAct_ViewBinding implements Unbinder {
  private BangZhiFubaoAct target;

  private View backlogonView;

  private View backimgView;

  private View backlayView;

  public BangZhiFubaoAct_ViewBinding(BangZhiFubaoAct target) {
    // Uses the window's decor view as the root, so the lookup works only after the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  public BangZhiFubaoAct_ViewBinding(final BangZhiFubaoAct target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.zhiname = Utils.findRequiredViewAsType(source, R.id.zhiname, "field 'zhiname'", EditText.class);
    target.zhiaccount = Utils.findRequiredViewAsType(source, R.id.zhiaccount, "field 'zhiaccount'", EditText.class);
    // The submit button is needed both as a field and for its click handler, so one lookup feeds
    // both; a missing id throws, using this text in the message.
    view = Utils.findRequiredView(source, R.id.backlogon, "field 'backlogon' and method 'onViewClicked'");
    target.backlogon = Utils.castView(view, R.id.backlogon, "field 'backlogon'", Button.class);
    backlogonView = view;
    // The debouncing listener filters rapid repeated taps and forwards the view, whose id decides
    // the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onViewClicked'");
    backimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "method 'onViewClicked'");
    backlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BangZhiFubaoAct target = this.target;
    // Since target is set to null at once, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.zhiname = null;
    target.zhiaccount = null;
    target.backlogon = null;

    // Detaching the listeners keeps taps from calling into the activity after its views are
    // released.
    backlogonView.setOnClickListener(null);
    backlogonView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
