/*
 * Binds HomeMainActivity's layout views to its fields and sends clicks on the four radio buttons
 * to its clickBtn method. The one-argument constructor searches the activity's whole window; the
 * two-argument one looks up each view by id under the given root and attaches a click listener to
 * each button. unbind reverses this: it nulls the activity's fields, then detaches the listeners.
 * It may run only once, because a second call throws.
 */
package com.share.xiangshare.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.viewpager.CustomScrollViewPager;

public class HomeMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private HomeMainActivity target;

  /**
   * The button views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after it has nulled rad1 to rad4.
   */
  private View rad1View;

  private View rad2View;

  private View rad3View;

  private View rad4View;

  public HomeMainActivity_ViewBinding(HomeMainActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMainActivity_ViewBinding(final HomeMainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with a message naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later null.
    target.rgRoot = Utils.findRequiredViewAsType(source, R.id.rg_root, "field 'rgRoot'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rad1, "field 'rad1' and method 'clickBtn'");
    target.rad1 = Utils.castView(view, R.id.rad1, "field 'rad1'", RadioButton.class);
    rad1View = view;
    // All four listeners forward to the same clickBtn, so that method must tell the buttons apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad2, "field 'rad2' and method 'clickBtn'");
    target.rad2 = Utils.castView(view, R.id.rad2, "field 'rad2'", RadioButton.class);
    rad2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad3, "field 'rad3' and method 'clickBtn'");
    target.rad3 = Utils.castView(view, R.id.rad3, "field 'rad3'", RadioButton.class);
    rad3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad4, "field 'rad4' and method 'clickBtn'");
    target.rad4 = Utils.castView(view, R.id.rad4, "field 'rad4'", RadioButton.class);
    rad4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.packpage_vPager, "field 'pager'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HomeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRoot = null;
    target.rad1 = null;
    target.rad2 = null;
    target.rad3 = null;
    target.rad4 = null;
    target.tv_count = null;
    target.pager = null;

    // Each anonymous listener captures target, so removing them drops the views' references to the
    // activity.
    rad1View.setOnClickListener(null);
    rad1View = null;
    rad2View.setOnClickListener(null);
    rad2View = null;
    rad3View.setOnClickListener(null);
    rad3View = null;
    rad4View.setOnClickListener(null);
    rad4View = null;
  }
}
