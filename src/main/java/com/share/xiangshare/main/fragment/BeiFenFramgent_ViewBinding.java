/*
 * Finds the refresh layout and the list in the fragment's view tree and assigns them to the
 * fragment. The lookup throws if either id is missing or has the wrong type. unbind nulls both
 * fields once and throws if called again; the fragment's delayed spinner callbacks check for these
 * null fields.
 */
package com.share.xiangshare.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.xiangshare.R;

public class BeiFenFramgent_ViewBinding implements Unbinder {
    private BeiFenFramgent target;

    public BeiFenFramgent_ViewBinding(BeiFenFramgent target, View source) {
        this.target = target;

        target.top_swip = Utils.findRequiredViewAsType(source, R.id.top_swip, "field 'top_swip'", SwipeRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copies target before clearing it so both fields can still be nulled below.
        BeiFenFramgent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_swip = null;
        target.listview = null;
    }
}
