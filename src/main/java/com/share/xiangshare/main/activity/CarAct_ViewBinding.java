/*
 * Binds CarAct's layout views to its fields and routes taps on back, the title's right button,
 * order and delete to CarAct.onViewClicked. The constructor must run after the activity's content
 * view is set, because it looks up every view by id and throws if one is missing. unbind reverses
 * the binding: it clears each field and the four click listeners, and may run only once.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.scrollview.MaxRecyclerView;

public class CarAct_ViewBinding implements Unbinder {
  private CarAct target;

  /**
   * Kept only so unbind can remove the click listener later. The same holds for the three fields
   * below.
   */
  private View backClickView;

  private View rigtexClickView;

  private View gopaynowClickView;

  private View delbtnClickView;

  public CarAct_ViewBinding(CarAct target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CarAct_ViewBinding(final CarAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the given text names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops further taps until it re-enables itself on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rigtex, "field 'rigtex' and method 'onViewClicked'");
    target.rigtex = Utils.castView(view, R.id.rigtex, "field 'rigtex'", TextView.class);
    rigtexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
    target.linetip = Utils.findRequiredViewAsType(source, R.id.linetip, "field 'linetip'", ImageView.class);
    target.recyclerviewCar = Utils.findRequiredViewAsType(source, R.id.recyclerview_car, "field 'recyclerviewCar'", MaxRecyclerView.class);
    target.nocar = Utils.findRequiredViewAsType(source, R.id.nocar, "field 'nocar'", ImageView.class);
    target.noorder = Utils.findRequiredViewAsType(source, R.id.noorder, "field 'noorder'", RelativeLayout.class);
    target.allcheck = Utils.findRequiredViewAsType(source, R.id.allcheck, "field 'allcheck'", CheckBox.class);
    target.allchecktx = Utils.findRequiredViewAsType(source, R.id.allchecktx, "field 'allchecktx'", TextView.class);
    target.allpr = Utils.findRequiredViewAsType(source, R.id.allpr, "field 'allpr'", TextView.class);
    target.lastprice = Utils.findRequiredViewAsType(source, R.id.lastprice, "field 'lastprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gopaynow, "field 'gopaynow' and method 'onViewClicked'");
    target.gopaynow = Utils.castView(view, R.id.gopaynow, "field 'gopaynow'", Button.class);
    gopaynowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delbtn, "field 'delbtn' and method 'onViewClicked'");
    target.delbtn = Utils.castView(view, R.id.delbtn, "field 'delbtn'", Button.class);
    delbtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bianjilay = Utils.findRequiredViewAsType(source, R.id.bianjilay, "field 'bianjilay'", RelativeLayout.class);
    target.bolsdy = Utils.findRequiredViewAsType(source, R.id.bolsdy, "field 'bolsdy'", RelativeLayout.class);
    target.pricelay = Utils.findRequiredViewAsType(source, R.id.pricelay, "field 'pricelay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarAct target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding counts as cleared even if a later line
    // throws.
    this.target = null;

    target.back = null;
    target.itemtitle = null;
    target.rigtex = null;
    target.tiitlay = null;
    target.linetip = null;
    target.recyclerviewCar = null;
    target.nocar = null;
    target.noorder = null;
    target.allcheck = null;
    target.allchecktx = null;
    target.allpr = null;
    target.lastprice = null;
    target.gopaynow = null;
    target.delbtn = null;
    target.bianjilay = null;
    target.bolsdy = null;
    target.pricelay = null;

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rigtexClickView.setOnClickListener(null);
    rigtexClickView = null;
    gopaynowClickView.setOnClickListener(null);
    gopaynowClickView = null;
    delbtnClickView.setOnClickListener(null);
    delbtnClickView = null;
  }
}
