/*
 * Binds the views of a JishuiPian2Act screen to that activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view and hands off to the two-argument one,
 * which resolves each id with Utils.findRequiredViewAsType. unbind nulls the same fields and may
 * succeed only once per binding object.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.view.AutoVerticalScrollTextView;

public class JishuiPian2Act_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private JishuiPian2Act target;

  /**
   * For an activity the whole window hierarchy is searched, so the content view must already be
   * set or the required lookups fail.
   */
  public JishuiPian2Act_ViewBinding(JishuiPian2Act target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; findRequiredViewAsType throws if an id is absent or
   * its view is not of the given class, naming the quoted field in the message.
   */
  public JishuiPian2Act_ViewBinding(JishuiPian2Act target, View source) {
    this.target = target;

    // Each result is written straight into the activity's field, so these fields cannot be
    // private.
    target.rv_shuipian = Utils.findRequiredViewAsType(source, R.id.rv_shuipian, "field 'rv_shuipian'", RecyclerView.class);
    target.rv_renwu = Utils.findRequiredViewAsType(source, R.id.rv_renwu, "field 'rv_renwu'", RecyclerView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_tiqianjieshu = Utils.findRequiredViewAsType(source, R.id.tv_tiqianjieshu, "field 'tv_tiqianjieshu'", TextView.class);
    target.btn_hecheng = Utils.findRequiredViewAsType(source, R.id.btn_hecheng, "field 'btn_hecheng'", TextView.class);
    target.iv_chongdian = Utils.findRequiredViewAsType(source, R.id.iv_chongdian, "field 'iv_chongdian'", ImageView.class);
    target.tvChongdian1 = Utils.findRequiredViewAsType(source, R.id.tvChongdian1, "field 'tvChongdian1'", TextView.class);
    target.tvChongdian2 = Utils.findRequiredViewAsType(source, R.id.tvChongdian2, "field 'tvChongdian2'", TextView.class);
    target.tvChongdian3 = Utils.findRequiredViewAsType(source, R.id.tvChongdian3, "field 'tvChongdian3'", TextView.class);
    target.tvChongdian4 = Utils.findRequiredViewAsType(source, R.id.tvChongdian4, "field 'tvChongdian4'", TextView.class);
    target.tvChongdian5 = Utils.findRequiredViewAsType(source, R.id.tvChongdian5, "field 'tvChongdian5'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ContentLoadingProgressBar.class);
    target.tv_auto_roll = Utils.findRequiredViewAsType(source, R.id.tv_auto_roll, "field 'tv_auto_roll'", AutoVerticalScrollTextView.class);
    target.tv_wodesuipian = Utils.findRequiredViewAsType(source, R.id.tv_wodesuipian, "field 'tv_wodesuipian'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.iv_wakuang = Utils.findRequiredViewAsType(source, R.id.iv_wakuang, "field 'iv_wakuang'", ImageView.class);
    target.iv_chuizi = Utils.findRequiredViewAsType(source, R.id.iv_chuizi, "field 'iv_chuizi'", ImageView.class);
    target.cv_suipian = Utils.findRequiredViewAsType(source, R.id.cv_suipian, "field 'cv_suipian'", CardView.class);
    target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is reset.
    JishuiPian2Act target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old hierarchy be freed. This list mirrors the
    // constructor's one for one, so a field added there needs clearing here as well.
    target.rv_shuipian = null;
    target.rv_renwu = null;
    target.tv_endtime = null;
    target.tv_tiqianjieshu = null;
    target.btn_hecheng = null;
    target.iv_chongdian = null;
    target.tvChongdian1 = null;
    target.tvChongdian2 = null;
    target.tvChongdian3 = null;
    target.tvChongdian4 = null;
    target.tvChongdian5 = null;
    target.progress_bar = null;
    target.tv_auto_roll = null;
    target.tv_wodesuipian = null;
    target.scrollView = null;
    target.iv_wakuang = null;
    target.iv_chuizi = null;
    target.cv_suipian = null;
    target.tv_guize = null;
    target.iv_top = null;
    target.iv_guide = null;
  }
}
