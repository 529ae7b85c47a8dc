/*
 * Looks up the invite screen's views in a view tree, stores four of them on the activity, and
 * sends clicks from seven views to the activity's single onViewClicked handler. The constructor
 * binds everything in one pass. unbind then clears the activity's fields and removes every click
 * listener, and calling it a second time throws. Each listener is a Butter Knife debouncing
 * listener that passes the clicked view, so onViewClicked has to tell the buttons apart by that
 * view.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class YaoqingTeamAct_ViewBinding implements Unbinder {
    /**
     * Set only until unbind; null means the bindings have already been cleared.
     */
    private YaoqingTeamAct target;

    /**
     * Each of these fields keeps the view that received a listener so unbind can remove it,
     * including the four click-only views that have no field on the activity.
     */
    private View backimgView;
    private View backlayView;
    private View copyurlView;
    private View wxhaoyouView;
    private View weixinpyqView;
    private View copyyaoqin1View;
    private View copyyaoqin2View;

    /**
     * Uses the window's decor view as the root, so every id below must exist somewhere in the
     * activity's content; a missing one makes findRequiredView throw with the description string.
     */
    public YaoqingTeamAct_ViewBinding(YaoqingTeamAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public YaoqingTeamAct_ViewBinding(final YaoqingTeamAct target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is not found or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onViewClicked'");
        target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", ImageView.class);
        backimgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.backlay, "field 'backlay' and method 'onViewClicked'");
        target.backlay = Utils.castView(view, R.id.backlay, "field 'backlay'", RelativeLayout.class);
        backlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // toptitle gets a field but no listener, so no extra reference is kept for unbind.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copyurl, "field 'copyurl' and method 'onViewClicked'");
        target.copyurl = Utils.castView(view, R.id.copyurl, "field 'copyurl'", Button.class);
        copyurlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // wxhaoyou, weixinpyq and the two copyyaoqin views are bound for clicks only; the activity
        // has no fields for them.
        view = Utils.findRequiredView(source, R.id.wxhaoyou, "method 'onViewClicked'");
        wxhaoyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixinpyq, "method 'onViewClicked'");
        weixinpyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyyaoqin1, "method 'onViewClicked'");
        copyyaoqin1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyyaoqin2, "method 'onViewClicked'");
        copyyaoqin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the activity's fields can still
        // be nulled below.
        YaoqingTeamAct target = this.target;
        // A second call stops here instead of calling methods on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backimg = null;
        target.backlay = null;
        target.toptitle = null;
        target.copyurl = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners, which capture target.
        backimgView.setOnClickListener(null);
        backimgView = null;
        backlayView.setOnClickListener(null);
        backlayView = null;
        copyurlView.setOnClickListener(null);
        copyurlView = null;
        wxhaoyouView.setOnClickListener(null);
        wxhaoyouView = null;
        weixinpyqView.setOnClickListener(null);
        weixinpyqView = null;
        copyyaoqin1View.setOnClickListener(null);
        copyyaoqin1View = null;
        copyyaoqin2View.setOnClickListener(null);
        copyyaoqin2View = null;
    }
}
