/*
 * Binds DaTiDetailAct's views by id and sends taps on the four option views to onOptionClick;
 * unbind undoes both. Each lookup is required, so a layout missing one of these ids fails during
 * binding instead of leaving a field null. The option views are kept in fields so unbind can
 * remove their listeners.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class DaTiDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private DaTiDetailAct target;

  private View tvAView;

  private View tvBView;

  private View tvCView;

  private View tvDView;

  public DaTiDetailAct_ViewBinding(DaTiDetailAct target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DaTiDetailAct_ViewBinding(final DaTiDetailAct target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used in the error raised when the view is missing or has another
    // type.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_question_num = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tv_question_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_a, "field 'tv_a' and method 'onOptionClick'");
    target.tv_a = Utils.castView(view, R.id.tv_a, "field 'tv_a'", TextView.class);
    // Kept so unbind can detach this listener once the target is released.
    tvAView = view;
    // Debounced: a click arriving before the main thread resets the shared guard is dropped, so a
    // fast double tap reaches onOptionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tv_b' and method 'onOptionClick'");
    target.tv_b = Utils.castView(view, R.id.tv_b, "field 'tv_b'", TextView.class);
    tvBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c, "field 'tv_c' and method 'onOptionClick'");
    target.tv_c = Utils.castView(view, R.id.tv_c, "field 'tv_c'", TextView.class);
    tvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d, "field 'tv_d' and method 'onOptionClick'");
    target.tv_d = Utils.castView(view, R.id.tv_d, "field 'tv_d'", TextView.class);
    tvDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    DaTiDetailAct target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_question = null;
    target.tv_question_num = null;
    target.tv_a = null;
    target.tv_b = null;
    target.tv_c = null;
    target.tv_d = null;
    target.tv_jinbi = null;
    target.flAd = null;
    target.root = null;
    target.progress_bar = null;

    // Removing the listeners drops the views' references to the released activity held by each
    // listener.
    tvAView.setOnClickListener(null);
    tvAView = null;
    tvBView.setOnClickListener(null);
    tvBView = null;
    tvCView.setOnClickListener(null);
    tvCView = null;
    tvDView.setOnClickListener(null);
    tvDView = null;
  }
}
