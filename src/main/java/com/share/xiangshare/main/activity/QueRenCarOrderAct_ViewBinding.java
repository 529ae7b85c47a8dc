/*
 * Binds a QueRenCarOrderAct to the views of its layout and later releases them. The constructor
 * stores each view in the matching activity field. It gives five views a click listener that
 * forwards to the activity's onViewClicked: back, hasaddrelay, suborderbtn, addlay and changeadd.
 * addlay and changeadd get only a listener and no field. unbind must come after construction and
 * only once: it nulls the activity fields and detaches all five listeners.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class QueRenCarOrderAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call fails on that check.
   */
  private QueRenCarOrderAct target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners, including
   * addlay and changeadd, which have no activity field.
   */
  private View backClickView;

  private View hasaddrelayClickView;

  private View suborderbtnClickView;

  private View addlayClickView;

  private View changeaddClickView;

  public QueRenCarOrderAct_ViewBinding(QueRenCarOrderAct target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public QueRenCarOrderAct_ViewBinding(final QueRenCarOrderAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root; the text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a repeated click in quick succession, so one double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    target.addtag = Utils.findRequiredViewAsType(source, R.id.addtag, "field 'addtag'", ImageView.class);
    target.tah1 = Utils.findRequiredViewAsType(source, R.id.tah1, "field 'tah1'", ImageView.class);
    target.yunfeitxx = Utils.findRequiredViewAsType(source, R.id.yunfeitxx, "field 'yunfeitxx'", TextView.class);
    target.yunfeitex = Utils.findRequiredViewAsType(source, R.id.yunfeitex, "field 'yunfeitex'", TextView.class);
    target.tah2 = Utils.findRequiredViewAsType(source, R.id.tah2, "field 'tah2'", ImageView.class);
    target.ccc = Utils.findRequiredViewAsType(source, R.id.ccc, "field 'ccc'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.gongjian = Utils.findRequiredViewAsType(source, R.id.gongjian, "field 'gongjian'", TextView.class);
    target.hejitex = Utils.findRequiredViewAsType(source, R.id.hejitex, "field 'hejitex'", TextView.class);
    target.bifu = Utils.findRequiredViewAsType(source, R.id.bifu, "field 'bifu'", TextView.class);
    target.franme = Utils.findRequiredViewAsType(source, R.id.franme, "field 'franme'", TextView.class);
    target.teldd = Utils.findRequiredViewAsType(source, R.id.teldd, "field 'teldd'", TextView.class);
    target.addresstex = Utils.findRequiredViewAsType(source, R.id.addresstex, "field 'addresstex'", TextView.class);
    // hasaddrelay is stored as a field and is also clickable, so tapping the shown address opens
    // the address picker.
    view = Utils.findRequiredView(source, R.id.hasaddrelay, "field 'hasaddrelay' and method 'onViewClicked'");
    target.hasaddrelay = Utils.castView(view, R.id.hasaddrelay, "field 'hasaddrelay'", RelativeLayout.class);
    hasaddrelayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noaddrelay is bound as a plain View with no type check, matching its View field in the
    // activity.
    target.noaddrelay = Utils.findRequiredView(source, R.id.noaddrelay, "field 'noaddrelay'");
    target.bomallprice = Utils.findRequiredViewAsType(source, R.id.bomallprice, "field 'bomallprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suborderbtn, "field 'suborderbtn' and method 'onViewClicked'");
    target.suborderbtn = Utils.castView(view, R.id.suborderbtn, "field 'suborderbtn'", Button.class);
    suborderbtnClickView = view;
    // The debounce adds to the activity's own guard, which makes suborderbtn unclickable while an
    // order is under way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addgoodlay = Utils.findRequiredViewAsType(source, R.id.addgoodlay, "field 'addgoodlay'", LinearLayout.class);
    // Only a listener is bound here; the activity has no field for addlay or changeadd.
    view = Utils.findRequiredView(source, R.id.addlay, "method 'onViewClicked'");
    addlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeadd, "method 'onViewClicked'");
    changeaddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueRenCarOrderAct target = this.target;
    // Throws if bindings were already cleared, so unbind must pair with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tiitlay = null;
    target.addtag = null;
    target.tah1 = null;
    target.yunfeitxx = null;
    target.yunfeitex = null;
    target.tah2 = null;
    target.ccc = null;
    target.createtime = null;
    target.gongjian = null;
    target.hejitex = null;
    target.bifu = null;
    target.franme = null;
    target.teldd = null;
    target.addresstex = null;
    target.hasaddrelay = null;
    target.noaddrelay = null;
    target.bomallprice = null;
    target.suborderbtn = null;
    target.addgoodlay = null;

    // Removing each listener breaks the link from the views back to the activity through the
    // anonymous listener classes.
    backClickView.setOnClickListener(null);
    backClickView = null;
    hasaddrelayClickView.setOnClickListener(null);
    hasaddrelayClickView = null;
    suborderbtnClickView.setOnClickListener(null);
    suborderbtnClickView = null;
    addlayClickView.setOnClickListener(null);
    addlayClickView = null;
    changeaddClickView.setOnClickListener(null);
    changeaddClickView = null;
  }
}
