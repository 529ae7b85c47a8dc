/*
 * Decorates an adapter: it reports one more item than the wrapped adapter, gives that last
 * position the footer type, and builds and binds the footer itself. Every other position passes
 * through unchanged. The footer follows loadState, which the caller sets through setLoadState, and
 * that redraws the whole list. In a grid it also installs a span lookup so the footer spans all
 * columns.
 */
package com.share.xiangshare.view.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;

/**
 * Wraps a list adapter and adds one footer row below its rows that shows the load state:
 * 1 loading (spinner and text), 2 complete (blank row), 3 end (no more data).
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MIN_VALUE marks the footer type; an inner view type equal to it would be built as a
     * footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int LOADING = 1;
    private static final int LOADING_END = 3;

    private final RecyclerView.Adapter adapter;
    /**
     * Starts at 2 (complete), so the footer row exists but stays invisible until a load begins.
     */
    private int loadState = 2;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged rebinds every row, not only the footer.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer is always counted, even when the wrapped list is empty: 0 rows give a count
        // of 1.
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Inner positions 0 to n-1 keep their own types; position n, one past the inner list, is
        // the footer.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_refresh_footer, parent, false));
        }
        // Any other type goes to the wrapped adapter, which creates its own holders.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FootViewHolder) {
            FootViewHolder footer = (FootViewHolder) holder;
            // INVISIBLE rather than GONE keeps the footer's space in state 2.
            footer.itemView.setVisibility(loadState == LOADING || loadState == LOADING_END
                    ? View.VISIBLE : View.INVISIBLE);
            footer.pbLoading.setVisibility(loadState == LOADING ? View.VISIBLE : View.GONE);
            // Every state other than loading sets the no-more text, but in state 2 the whole row
            // is hidden anyway.
            footer.tvLoading.setText(loadState == LOADING ? "正在加载..." : "没有更多了");
        } else {
            // Non-footer positions map one to one onto the inner adapter, since the footer is
            // always last.
            adapter.onBindViewHolder(holder, position);
        }
    }

    /** In a grid the footer takes the whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // This replaces any span lookup already set on the manager.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 columns the footer takes span 3, a full row, and every other item
                    // takes 1.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Holds the spinner and text of layout_refresh_footer, looked up once per footer view.
     */
    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar pbLoading;
        final TextView tvLoading;

        FootViewHolder(View itemView) {
            super(itemView);
            pbLoading = itemView.findViewById(R.id.pb_loading);
            tvLoading = itemView.findViewById(R.id.tv_loading);
        }
    }
}
