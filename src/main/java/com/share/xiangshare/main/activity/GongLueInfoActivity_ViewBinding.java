/*
 * Butter Knife binding for GongLueInfoActivity. The constructor finds each annotated view in the
 * source view, casts it to its field type and assigns it to the activity. It also routes clicks on
 * backlay to onViewClicked through a debouncing listener. unbind nulls every field and removes
 * that listener. The one-argument constructor uses the window's decor view as the source, so the
 * content view must already be set.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class GongLueInfoActivity_ViewBinding implements Unbinder {
  private GongLueInfoActivity target;

  private View backlayView;

  @UiThread
  public GongLueInfoActivity_ViewBinding(GongLueInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongLueInfoActivity_ViewBinding(final GongLueInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // layout without backlay fails at bind time.
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    // Kept so unbind can still remove the listener after the field itself is nulled.
    backlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.weblay = Utils.findRequiredViewAsType(source, R.id.weblay, "field 'weblay'", RelativeLayout.class);
    target.infoimg = Utils.findRequiredViewAsType(source, R.id.infoimg, "field 'infoimg'", ImageView.class);
    target.contenxt = Utils.findRequiredViewAsType(source, R.id.contenxt, "field 'contenxt'", TextView.class);
    target.nolinklay = Utils.findRequiredViewAsType(source, R.id.nolinklay, "field 'nolinklay'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.comwebviw, "field 'webView'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongLueInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backlay = null;
    target.toptitle = null;
    target.weblay = null;
    target.infoimg = null;
    target.contenxt = null;
    target.nolinklay = null;
    target.webView = null;
    target.progressBar1 = null;

    backlayView.setOnClickListener(null);
    backlayView = null;
  }
}
