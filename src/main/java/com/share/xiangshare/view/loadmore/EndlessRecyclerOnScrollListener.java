/*
 * onScrolled records whether the last scroll moved toward the end, and onScrollStateChanged
 * checks, once scrolling stops, whether the last adapter position is visible; subclasses supply
 * onLoadMore.
 */
package com.share.xiangshare.view.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll toward the end of a linear (or grid) list stops with its last row
 * on screen.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean scrolledForward;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Holds only the latest delta, so a final small backward move clears it.
        scrolledForward = dy > 0 || dx > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, qualify; other
        // managers never trigger a load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledForward
                && manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            // With 20 items it fires when position 19 is visible. It fires on every such stop, not
            // just once.
            if (last == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
