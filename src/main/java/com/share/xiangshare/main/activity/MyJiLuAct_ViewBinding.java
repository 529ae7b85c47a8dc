/*
 * Connects MyJiLuAct to its layout. The constructor fills each required view field by id. backimg,
 * backlay, yijitex and othertex each get a debouncing listener that passes the clicked view to
 * onViewClicked(View), which switches on its id. Each of those four views is also kept in its own
 * view field, so unbind can remove its listener after the activity's fields are nulled. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class MyJiLuAct_ViewBinding implements Unbinder {
  private MyJiLuAct target;

  private View view2131296394;

  private View view2131296395;

  private View view2131297519;

  private View view2131296921;

  /**
   * Binds against the window's decor view, so it must run after the activity's content is set.
   */
  public MyJiLuAct_ViewBinding(MyJiLuAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJiLuAct_ViewBinding(final MyJiLuAct target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and onViewClicked relies on its id to tell the four
        // clickable views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
    target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toptitle only needs a field, so it is found and cast in one call with no listener.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yijitex, "field 'yijitex' and method 'onViewClicked'");
    target.yijitex = Utils.castView(view, R.id.yijitex, "field 'yijitex'", TextView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othertex, "field 'othertex' and method 'onViewClicked'");
    target.othertex = Utils.castView(view, R.id.othertex, "field 'othertex'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nodata is bound as an ImageView, so the layout's view with this id must be one or the type
    // check fails.
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.datalist = Utils.findRequiredViewAsType(source, R.id.datalist, "field 'datalist'", RecyclerView.class);
    target.datalist2 = Utils.findRequiredViewAsType(source, R.id.datalist2, "field 'datalist2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyJiLuAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.backlay = null;
    target.toptitle = null;
    target.yijitex = null;
    target.othertex = null;
    target.nodata = null;
    target.tishi = null;
    target.datalist = null;
    target.datalist2 = null;

    // Each stored view is detached separately because the matching activity fields were nulled
    // just above.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
