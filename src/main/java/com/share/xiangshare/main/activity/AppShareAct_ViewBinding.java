/*
 * Binds AppShareAct's one view field and routes clicks on tv_haoyou, back and root to
 * onViewClicked through debouncing listeners. Only tv_haoyou is stored on the activity; back and
 * root are kept here only so their listeners can be removed. unbind clears the target, the field
 * and all three listeners, and throws if called twice.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class AppShareAct_ViewBinding implements Unbinder {
    private AppShareAct target;

    private View haoyouView;
    private View backView;
    private View rootView;

    /**
     * Searches the decor view, so the layout must already be set.
     */
    public AppShareAct_ViewBinding(AppShareAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppShareAct_ViewBinding(final AppShareAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_haoyou, "field 'tv_haoyou' and method 'onViewClicked'");
        target.tv_haoyou = Utils.castView(view, R.id.tv_haoyou, "field 'tv_haoyou'", TextView.class);
        haoyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // back has a click method but no field, so only the view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The root view is bound the same way and is required to exist in the layout.
        view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AppShareAct target = this.target;
        // A second unbind fails here instead of throwing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // tv_haoyou is the only field this binding sets, so it is the only one it clears.
        target.tv_haoyou = null;

        haoyouView.setOnClickListener(null);
        haoyouView = null;
        backView.setOnClickListener(null);
        backView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
