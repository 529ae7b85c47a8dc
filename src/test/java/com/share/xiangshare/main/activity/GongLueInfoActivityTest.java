/*
 * Tests the guide tab fragment, hosted in a plain AppCompatActivity, and the guide detail activity
 * it opens, against guide data the test backend keeps under "welfare". The fragment turns
 * categories into XTabLayout tabs and a category's guides into RecyclerView rows. A row click
 * starts GongLueInfoActivity with the guide id as a string. That screen fetches the guide, shows
 * it as HTML or loads an address, and the server's read count for the guide goes up. Tests change
 * the backend JSON before or between loads to cover an empty result, recreation, and a first
 * category without children.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.main.fragment.FragmentGongLue2;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The guide tab: categories, guides of a category, and a guide's content as HTML or as a page. */
@RunWith(RobolectricTestRunner.class)
public class GongLueInfoActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * This reads the server-side read count of the guide at that index, so a test can see the
     * detail fetch raise it.
     */
    private int read(int guide) {
        return backend.data("welfare").getAsJsonArray("guides").get(guide).getAsJsonObject().get("read").getAsInt();
    }

    @Test
    public void guideTabOpensAGuideShownAsHtml() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views exist and its first request go out before the wait
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentGongLue2()).commitNow();
        // The list view is inflated only with the fragment, hence the null check; two children
        // means both guides of the shown category are bound.
        TestServer.waitFor(() -> host.findViewById(R.id.listview) != null && ((RecyclerView) host.findViewById(R.id.listview)).getChildCount() == 2);
        XTabLayout tabs = host.findViewById(R.id.tb_hq);
        assertEquals(2, tabs.getTabCount());
        assertEquals("赚钱技巧", tabs.getTabAt(1).getText().toString());

        RecyclerView list = host.findViewById(R.id.listview);
        // The row shows 35 reads before opening; after the detail screen loads, the server holds
        // 36.
        assertEquals("已阅:35", ((TextView) list.getChildAt(0).findViewById(R.id.hasnum)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("101", next.getStringExtra("itemid"));
        GongLueInfoActivity act = Robolectric.buildActivity(GongLueInfoActivity.class, next).setup().get();
        assertEquals("如何快速赚取金币", act.toptitle.getText().toString());
        // This guide's content arrives as HTML and is shown with loadDataWithBaseURL rather than
        // as a URL.
        TestServer.waitFor(() -> shadowOf(act.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(act.webView).getLastLoadDataWithBaseURL().data.contains("<h3>每天签到</h3>"));
        assertEquals(36, read(0));

        // one client shows the progress bar while a page loads and cancels on a certificate error
        WebViewClient client = shadowOf(act.webView).getWebViewClient();
        // The URL "x" does not matter here; only progressBar1's visibility is checked around the
        // start and finish callbacks.
        client.onPageStarted(act.webView, "x", null);
        assertEquals(View.VISIBLE, act.progressBar1.getVisibility());
        client.onPageFinished(act.webView, "x");
        assertEquals(View.GONE, act.progressBar1.getVisibility());
        boolean[] cancelled = {false};
        // The handler only records cancel(), so the flag turns true only if the client cancels on
        // the certificate error.
        client.onReceivedSslError(act.webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void guideWithAnAddressLoadsIt() {
        // With contenttype "2" the screen loads an address built from the backend URL instead of
        // HTML.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GongLueInfoActivity.class)
                .putExtra("itemid", "103").putExtra("contenttype", "2").putExtra("title", "邀请好友赚更多");
        GongLueInfoActivity act = Robolectric.buildActivity(GongLueInfoActivity.class, intent).setup().get();
        TestServer.waitFor(() -> shadowOf(act.webView).getLastLoadedUrl() != null);
        assertEquals(backend.url() + "img/g103.png", shadowOf(act.webView).getLastLoadedUrl());
    }

    /** The guide tab in a host activity, once its first page listed its guides. */
    private ActivityController<AppCompatActivity> guideTab() {
        // The controller is kept rather than the activity, so a test can recreate the host.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentGongLue2()).commitNow();
        TestServer.waitFor(() -> rows(host.get()) == 2);
        return host;
    }

    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.listview);
        // -1 tells apart "list not inflated yet" from a list with no rows.
        return list == null ? -1 : list.getChildCount();
    }

    @Test
    public void recreatedGuidePageKeepsItsCategory() {
        ActivityController<AppCompatActivity> host = guideTab();
        // Recreation rebuilds the host and its fragment, and the rebuilt fragment must list the
        // same category's guides again.
        host.recreate();
        TestServer.waitFor(() -> rows(host.get()) == 2);
        RecyclerView list = host.get().findViewById(R.id.listview);
        assertEquals("如何快速赚取金币", ((TextView) list.getChildAt(0).findViewById(R.id.itemname)).getText().toString());
    }

    @Test
    public void aPullThatFindsNoGuidesShowsTheEmptyPageAndALaterPullRefills() throws Exception {
        AppCompatActivity host = guideTab().get();
        JsonArray guides = backend.data("welfare").getAsJsonArray("guides");
        // A deep copy is kept because the live array is emptied in place and refilled from the
        // copy later.
        JsonArray all = guides.deepCopy();
        while (guides.size() > 0) guides.remove(0);
        SwipeRefreshLayout swip = host.findViewById(R.id.top_swip);
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling it through
        // reflection runs the same onRefresh a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swip)).onRefresh();
        TestServer.waitFor(() -> rows(host) == 0);
        // An empty result shows the tishi hint while the swipe layout stays visible, so another
        // pull is still possible.
        assertEquals(View.VISIBLE, host.findViewById(R.id.tishi).getVisibility());
        assertEquals(View.VISIBLE, swip.getVisibility());

        // Refilling the live array lets the next refresh bring both rows back.
        guides.addAll(all);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swip)).onRefresh();
        TestServer.waitFor(() -> rows(host) == 2);
    }

    @Test
    public void aFirstCategoryWithoutChildrenShowsNoTabs() {
        // The category at index 1 gets an empty children array, and the fragment must still set up
        // its ViewPager.
        JsonObject raiders = backend.data("welfare").getAsJsonArray("categories").get(1).getAsJsonObject();
        raiders.add("children", new JsonArray());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentGongLue2()).commitNow();
        TestServer.waitFor(() -> ((ViewPager) host.findViewById(R.id.videpager)).getAdapter() != null);
        // With no children there are no tabs, yet the pager adapter is set.
        assertEquals(0, ((XTabLayout) host.findViewById(R.id.tb_hq)).getTabCount());
        assertNull(shadowOf(host.getApplication()).getNextStartedActivity()); // no crash screen
    }
}
