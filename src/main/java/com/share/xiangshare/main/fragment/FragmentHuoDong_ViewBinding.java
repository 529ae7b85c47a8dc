/*
 * Connects FragmentHuoDong to its inflated layout. Twenty-five view fields are filled from the
 * source view, and twelve of the views get a debounced listener that hands the tapped view to
 * onViewClicked. The binding keeps its own reference to every clicked view, including iv_top,
 * which has no field in the fragment. This lets unbind() detach the listeners after the fragment's
 * fields are nulled. The constructor must run before the fragment touches any of these fields.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;
import com.share.xiangshare.view.AutoVerticalScrollTextView;

/**
 * Binds FragmentHuoDong's views and sends the clicks of its bubbles, entries and buttons to
 * onViewClicked. unbind() undoes all of it and may run only once.
 */
public class FragmentHuoDong_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null to reject a second call.
   */
  private FragmentHuoDong target;
  /**
   * One reference per clickable view, held apart from the fragment's fields. unbind() needs them
   * because by then those fields are already null, and ivTopView is the only reference to iv_top.
   */
  private View tvDuihuanView;
  private View tvQiandaoView;
  private View tvFenxiangView;
  private View tvDatiView;
  private View tvJikaView;
  private View ivJishuipianView;
  private View ivDatiView;
  private View tvKanshipin1View;
  private View tvKanshipin2View;
  private View tvKanshipin3View;
  private View ivDesView;
  private View ivTopView;

  /**
   * Every lookup is required. The first id missing from source, or a view of the wrong type,
   * throws. Fields and listeners set before that point stay set, and later ones are never filled.
   */
  public FragmentHuoDong_ViewBinding(final FragmentHuoDong target, View source) {
    this.target = target;

    View view;
    target.tvJinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tvJinbi'", TextView.class);
    // Views that are both a field and a click source are found once with findRequiredView, then
    // castView checks the type for the field, so the same object also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "field 'tvDuihuan' and method 'onViewClicked'");
    target.tvDuihuan = Utils.castView(view, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
    tvDuihuanView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a tap, every debounced view ignores clicks until the main thread runs the re-enable,
    // so quick taps on two of these views call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHuoyuedu, tvHuoyueduTop and rl_top are bound as fields only; this binding sends no clicks
    // from them.
    target.tvHuoyuedu = Utils.findRequiredViewAsType(source, R.id.tv_huoyuedu, "field 'tvHuoyuedu'", TextView.class);
    target.tvHuoyueduTop = Utils.findRequiredViewAsType(source, R.id.tv_huoyuedu_top, "field 'tvHuoyueduTop'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao' and method 'onViewClicked'");
    target.tv_qiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    tvQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tv_fenxiang' and method 'onViewClicked'");
    target.tv_fenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tv_fenxiang'", TextView.class);
    tvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dati, "field 'tv_dati' and method 'onViewClicked'");
    target.tv_dati = Utils.castView(view, R.id.tv_dati, "field 'tv_dati'", TextView.class);
    tvDatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jika, "field 'tv_jika' and method 'onViewClicked'");
    target.tv_jika = Utils.castView(view, R.id.tv_jika, "field 'tv_jika'", TextView.class);
    tvJikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jishuipian, "field 'iv_jishuipian' and method 'onViewClicked'");
    target.iv_jishuipian = Utils.castView(view, R.id.iv_jishuipian, "field 'iv_jishuipian'", ImageView.class);
    ivJishuipianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dati, "field 'iv_dati' and method 'onViewClicked'");
    target.iv_dati = Utils.castView(view, R.id.iv_dati, "field 'iv_dati'", ImageView.class);
    ivDatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only: this binding attaches no listener to ll_baoxiang.
    target.ll_baoxiang = Utils.findRequiredViewAsType(source, R.id.ll_baoxiang, "field 'll_baoxiang'", LinearLayout.class);
    // The three tv_kanshipin views share onViewClicked with all the others, so the handler has to
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_kanshipin1, "field 'tv_kanshipin1' and method 'onViewClicked'");
    target.tv_kanshipin1 = Utils.castView(view, R.id.tv_kanshipin1, "field 'tv_kanshipin1'", TextView.class);
    tvKanshipin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanshipin2, "field 'tv_kanshipin2' and method 'onViewClicked'");
    target.tv_kanshipin2 = Utils.castView(view, R.id.tv_kanshipin2, "field 'tv_kanshipin2'", TextView.class);
    tvKanshipin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanshipin3, "field 'tv_kanshipin3' and method 'onViewClicked'");
    target.tv_kanshipin3 = Utils.castView(view, R.id.tv_kanshipin3, "field 'tv_kanshipin3'", TextView.class);
    tvKanshipin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_ containers, iv_baoxiang and tv_auto_roll are fields only. tv_auto_roll is checked
    // against AutoVerticalScrollTextView, so a plain TextView under that id fails here.
    target.rl_dati = Utils.findRequiredViewAsType(source, R.id.rl_dati, "field 'rl_dati'", RelativeLayout.class);
    target.rl_fenxiang = Utils.findRequiredViewAsType(source, R.id.rl_fenxiang, "field 'rl_fenxiang'", RelativeLayout.class);
    target.rl_jika = Utils.findRequiredViewAsType(source, R.id.rl_jika, "field 'rl_jika'", RelativeLayout.class);
    target.rl_qiandao = Utils.findRequiredViewAsType(source, R.id.rl_qiandao, "field 'rl_qiandao'", RelativeLayout.class);
    target.rl_kanshipin1 = Utils.findRequiredViewAsType(source, R.id.rl_kanshipin1, "field 'rl_kanshipin1'", RelativeLayout.class);
    target.rl_kanshipin2 = Utils.findRequiredViewAsType(source, R.id.rl_kanshipin2, "field 'rl_kanshipin2'", RelativeLayout.class);
    target.rl_kanshipin3 = Utils.findRequiredViewAsType(source, R.id.rl_kanshipin3, "field 'rl_kanshipin3'", RelativeLayout.class);
    target.iv_baoxiang = Utils.findRequiredViewAsType(source, R.id.iv_baoxiang, "field 'iv_baoxiang'", ImageView.class);
    target.tv_auto_roll = Utils.findRequiredViewAsType(source, R.id.tv_auto_roll, "field 'tv_auto_roll'", AutoVerticalScrollTextView.class);
    // The view with id iv_des fills the field named ivDes.
    view = Utils.findRequiredView(source, R.id.iv_des, "field 'ivDes' and method 'onViewClicked'");
    target.ivDes = Utils.castView(view, R.id.iv_des, "field 'ivDes'", ImageView.class);
    ivDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_top is looked up only for its click, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHuoDong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views of the old layout, so code running
    // after unbind() sees null instead of a stale view.
    target.tvJinbi = null;
    target.tvDuihuan = null;
    target.tvHuoyuedu = null;
    target.tvHuoyueduTop = null;
    target.rl_top = null;
    target.tv_qiandao = null;
    target.tv_fenxiang = null;
    target.tv_dati = null;
    target.tv_jika = null;
    target.iv_jishuipian = null;
    target.iv_dati = null;
    target.ll_baoxiang = null;
    target.tv_kanshipin1 = null;
    target.tv_kanshipin2 = null;
    target.tv_kanshipin3 = null;
    target.rl_dati = null;
    target.rl_fenxiang = null;
    target.rl_jika = null;
    target.rl_qiandao = null;
    target.rl_kanshipin1 = null;
    target.rl_kanshipin2 = null;
    target.rl_kanshipin3 = null;
    target.iv_baoxiang = null;
    target.tv_auto_roll = null;
    target.ivDes = null;

    // Clearing each listener drops the anonymous class that captured target, so the views stop
    // referencing the fragment. This list has to cover all twelve clicked views set in the
    // constructor.
    tvDuihuanView.setOnClickListener(null);
    tvDuihuanView = null;
    tvQiandaoView.setOnClickListener(null);
    tvQiandaoView = null;
    tvFenxiangView.setOnClickListener(null);
    tvFenxiangView = null;
    tvDatiView.setOnClickListener(null);
    tvDatiView = null;
    tvJikaView.setOnClickListener(null);
    tvJikaView = null;
    ivJishuipianView.setOnClickListener(null);
    ivJishuipianView = null;
    ivDatiView.setOnClickListener(null);
    ivDatiView = null;
    tvKanshipin1View.setOnClickListener(null);
    tvKanshipin1View = null;
    tvKanshipin2View.setOnClickListener(null);
    tvKanshipin2View = null;
    tvKanshipin3View.setOnClickListener(null);
    tvKanshipin3View = null;
    ivDesView.setOnClickListener(null);
    ivDesView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
