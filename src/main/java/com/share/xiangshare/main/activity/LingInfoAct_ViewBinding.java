/*
 * Wires an activity's views into its fields and click listeners when constructed, and tears that
 * wiring down in unbind. Lookups go through the given source view, and each required lookup throws
 * if the id is missing from the layout, so the layout and the fields must stay in step. unbind may
 * run only once after construction; a second call throws.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

/**
 * Binds LingInfoAct's view fields and routes clicks on backimg, backlay, getrenweu and copytex to
 * onViewClicked. unbind reverses this.
 */
public class LingInfoAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to detect a
   * second call.
   */
  private LingInfoAct target;

  /**
   * Views bound only for clicks are kept as well, so unbind can remove their listeners.
   */
  private View backimgView;

  private View backlayView;

  private View getrenweuView;

  private View copytexView;

  public LingInfoAct_ViewBinding(LingInfoAct target) {
    // With no source given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LingInfoAct_ViewBinding(final LingInfoAct target, View source) {
    this.target = target;

    View view;
    target.itemnam = Utils.findRequiredViewAsType(source, R.id.itemnam, "field 'itemnam'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copytex, "field 'copytex' and method 'onViewClicked'");
    target.copytex = Utils.castView(view, R.id.copytex, "field 'copytex'", Button.class);
    copytexView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", ImageView.class);
    target.itemnam2 = Utils.findRequiredViewAsType(source, R.id.itemnam2, "field 'itemnam2'", TextView.class);
    target.isfinsih = Utils.findRequiredViewAsType(source, R.id.isfinsih, "field 'isfinsih'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getrenweu, "field 'getrenweu' and method 'onViewClicked'");
    target.getrenweu = Utils.castView(view, R.id.getrenweu, "field 'getrenweu'", TextView.class);
    getrenweuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backimg and backlay get no field on the target; the description names only the method and is
    // used in the error if the view is missing.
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
    LingInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails the check above.
    this.target = null;

    target.itemnam = null;
    target.toptitle = null;
    target.copytex = null;
    target.tag = null;
    target.tag2 = null;
    target.itemnam2 = null;
    target.isfinsih = null;
    target.getrenweu = null;

    // Removing the listeners means the views no longer hold a reference to target after unbinding.
    copytexView.setOnClickListener(null);
    copytexView = null;
    getrenweuView.setOnClickListener(null);
    getrenweuView = null;
    backimgView.setOnClickListener(null);
    backimgView = null;
    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
