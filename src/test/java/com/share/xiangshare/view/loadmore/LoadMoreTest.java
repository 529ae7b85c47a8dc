/*
 * Tests LoadMoreWrapper, which adds a footer row after a wrapped adapter's rows, and
 * EndlessRecyclerOnScrollListener, which calls onLoadMore at the end of the list. The show helper
 * builds a RecyclerView of fixed-height rows in a 400x300 frame and lays it out. Each test then
 * changes the load state or scrolls, and idles the main looper before reading the views. The
 * footer is always at adapter position rows, one past the last real row.
 */
package com.share.xiangshare.view.loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The paged lists (orders, ranking): a footer row under the rows, and loading more at the end. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreTest {

    /**
     * Both fields are set by show and read by the tests after it.
     */
    private RecyclerView list;
    private LoadMoreWrapper wrapper;

    /** rows of 100 px in a 300 px high list, wrapped as Order_Frament_Item wraps its adapter */
    private void show(final int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        wrapper = new LoadMoreWrapper(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        list.setAdapter(wrapper);
        FrameLayout root = new FrameLayout(activity);
        // At 300 px high the list shows three 100 px rows at once. With two rows, the footer is
        // the third child.
        root.addView(list, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        idle();
    }

    private void idle() {
        // Advances the main looper clock by 3 s, long enough for smooth scrolls and posted layout
        // passes to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void footerShowsTheStateItIsSetToBelowTheRows() {
        show(2);
        View footer = list.getChildAt(2);
        TextView text = footer.findViewById(R.id.tv_loading);
        // Two rows plus the footer make three children.
        assertEquals(3, list.getChildCount());
        assertTrue(footer.getTop() >= list.getChildAt(1).getBottom());
        // nothing asked yet: a blank row
        assertEquals(View.INVISIBLE, footer.getVisibility());

        // The test expects state 1 to show the spinner with the loading text.
        wrapper.setLoadState(1);
        idle();
        footer = list.getChildAt(2);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.pb_loading).getVisibility());
        assertEquals("正在加载...", ((TextView) footer.findViewById(R.id.tv_loading)).getText().toString());

        // State 3 is expected to hide the spinner and show the no-more text.
        wrapper.setLoadState(3);
        idle();
        footer = list.getChildAt(2);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.pb_loading).getVisibility());
        assertEquals("没有更多了", ((TextView) footer.findViewById(R.id.tv_loading)).getText().toString());

        // State 2 is expected to blank the footer again while leaving the real rows as they were.
        wrapper.setLoadState(2);
        idle();
        assertEquals(View.INVISIBLE, list.getChildAt(2).getVisibility());
        assertEquals("row 1", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void loadsMoreOnlyWhenAScrollEndsAtTheLastRow() {
        show(10);
        final int[] calls = {0};
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                calls[0]++;
            }
        });

        // With ten rows, scrolling to position 6 brings row 6 into view but not the last row, so
        // no load may start.
        list.smoothScrollToPosition(6);
        idle();
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
        assertEquals(0, calls[0]);

        // Position 10 is the footer after rows 0 to 9, so this scroll ends at the bottom and must
        // load once.
        list.smoothScrollToPosition(10);
        idle();
        assertEquals(1, calls[0]);

        // back up toward the top: no load
        list.smoothScrollToPosition(0);
        idle();
        assertEquals(1, calls[0]);
    }
}
