/*
 * Connects AddMyAddressAct's annotated fields to views found by id under a root view, and sends
 * clicks on back, qutex and baocun to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set.
 * unbind reverses the work: it clears the target reference, nulls every bound field and removes
 * the three click listeners. Calling it a second time throws IllegalStateException.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class AddMyAddressAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private AddMyAddressAct target;

    /**
     * The click-bound views are kept here so unbind can remove their listeners after the target's
     * fields are set to null.
     */
    private View backView;
    private View qutexView;
    private View baocunView;

    public AddMyAddressAct_ViewBinding(AddMyAddressAct target) {
        // The decor view holds the whole window, so ids anywhere in the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public AddMyAddressAct_ViewBinding(final AddMyAddressAct target, View source) {
        this.target = target;

        View view;
        // Fails with an exception quoting this description if the id is missing from the layout.
        // Every field here is required.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // Checks that the view has the field's type and fails with the field name if it does not.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // A debounced listener ignores a rapid repeat tap, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tiitlay = Utils.findRequiredViewAsType(source, R.id.tiitlay, "field 'tiitlay'", RelativeLayout.class);
        target.line11 = Utils.findRequiredViewAsType(source, R.id.line11, "field 'line11'", ImageView.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.shouhuoren = Utils.findRequiredViewAsType(source, R.id.shouhuoren, "field 'shouhuoren'", EditText.class);
        target.shoulay = Utils.findRequiredViewAsType(source, R.id.shoulay, "field 'shoulay'", RelativeLayout.class);
        // Divider views are bound as plain View, so no cast is needed.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line12 = Utils.findRequiredViewAsType(source, R.id.line12, "field 'line12'", ImageView.class);
        target.rigtex = Utils.findRequiredViewAsType(source, R.id.rigtex, "field 'rigtex'", TextView.class);
        target.teltex = Utils.findRequiredViewAsType(source, R.id.teltex, "field 'teltex'", EditText.class);
        target.telaly = Utils.findRequiredViewAsType(source, R.id.telaly, "field 'telaly'", RelativeLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line13 = Utils.findRequiredViewAsType(source, R.id.line13, "field 'line13'", ImageView.class);
        target.adssd = Utils.findRequiredViewAsType(source, R.id.adssd, "field 'adssd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qutex, "field 'qutex' and method 'onViewClicked'");
        target.qutex = Utils.castView(view, R.id.qutex, "field 'qutex'", TextView.class);
        qutexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.qulay = Utils.findRequiredViewAsType(source, R.id.qulay, "field 'qulay'", RelativeLayout.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line14 = Utils.findRequiredViewAsType(source, R.id.line14, "field 'line14'", ImageView.class);
        target.adsssssd = Utils.findRequiredViewAsType(source, R.id.adsssssd, "field 'adsssssd'", TextView.class);
        target.xiangxiadd = Utils.findRequiredViewAsType(source, R.id.xiangxiadd, "field 'xiangxiadd'", EditText.class);
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        target.morencheck = Utils.findRequiredViewAsType(source, R.id.morencheck, "field 'morencheck'", CheckBox.class);
        target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
        target.lay6 = Utils.findRequiredViewAsType(source, R.id.lay6, "field 'lay6'", RelativeLayout.class);
        // Save is bound last. Its listener reaches CheckInput and AddAddress through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
        target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", Button.class);
        baocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddMyAddressAct target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tiitlay = null;
        target.line11 = null;
        target.t1 = null;
        target.shouhuoren = null;
        target.shoulay = null;
        target.line1 = null;
        target.line12 = null;
        target.rigtex = null;
        target.teltex = null;
        target.telaly = null;
        target.line2 = null;
        target.line13 = null;
        target.adssd = null;
        target.qutex = null;
        target.qulay = null;
        target.line3 = null;
        target.line14 = null;
        target.adsssssd = null;
        target.xiangxiadd = null;
        target.line5 = null;
        target.morencheck = null;
        target.itemtitle = null;
        target.lay6 = null;
        target.baocun = null;

        // Removing the listeners ends the views' references to the target held by the anonymous
        // listeners.
        backView.setOnClickListener(null);
        backView = null;
        qutexView.setOnClickListener(null);
        qutexView = null;
        baocunView.setOnClickListener(null);
        baocunView = null;
    }
}
