package com.share.xiangshare.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.main.activity.LegacyTest;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ranking page and the game page, which no screen hosts yet. */
@RunWith(RobolectricTestRunner.class)
public class BeiFenFramgentTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static <T extends Fragment> T host(T f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static String text(RecyclerView.ViewHolder h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pullLoadsTheRankingByIncome() throws Exception {
        User low = TestServer.login(backend), high = TestServer.login(backend);
        TestServer.login(backend); // no income: not ranked
        LegacyTest.record(low, "income", "邀请好友奖励", "1.00", null);
        LegacyTest.record(high, "income", "邀请好友奖励", "1.00", null);
        LegacyTest.record(high, "income", "邀请好友奖励", "1.00", null);
        LegacyTest.record(high, "cash", null, "5.00", "审核中");
        BeiFenFramgent f = host(new BeiFenFramgent());

        // a pull: the listener the fragment set
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.top_swip)).onRefresh();
        TestServer.waitFor(() -> f.tuijianadapter != null);
        assertEquals(2, f.tuijianadapter.getItemCount());
        // the rows show in the fragment's list
        f.listview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        f.listview.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = f.listview.findViewHolderForAdapterPosition(0);
        assertEquals("1", text(first, R.id.numtex));
        assertEquals(high.nickname, text(first, R.id.itemname));
        assertEquals("2.00元", text(first, R.id.moneytex));
        assertEquals(low.nickname, f.listdata.get(1).getNickname());
    }

    @Test
    public void gamePageShowsItsLayout() {
        assertNotNull(host(new FragmentGame()).getView());
    }
}
