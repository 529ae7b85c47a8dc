package com.share.xiangshare.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.base.BaseWebActivity;
import com.share.xiangshare.bean2.EventMessage;
import com.share.xiangshare.main.activity.NoticesListAct;
import com.share.xiangshare.main.activity.ShouyeSearchAct;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The welfare tab: categories as tabs, each a page of items to exchange or to earn coins for. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    private Backend backend;
    private AppCompatActivity host;
    private int mianfeina;

    @Before
    public void setUp() {
        backend = TestServer.start();
        // SPUtils keeps one preferences object for the whole run: a user cached by an earlier
        // test would decide the item buttons until this test's user arrives.
        SPUtils.getInstance().clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowSettings.setCanDrawOverlays(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onMianfeina(EventMessage.MianfeinaEvent e) {
        mianfeina++;
    }

    /** Tab 0 of the home screen, once the first category's items and the user have come. */
    private RecyclerView open() {
        BaseApplication.userInfoBean = null;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHome()).commitNow();
        TestServer.waitFor(() -> host.findViewById(R.id.listview) != null && BaseApplication.userInfoBean != null
                && ((RecyclerView) host.findViewById(R.id.listview)).getChildCount() == 2);
        return host.findViewById(R.id.listview);
    }

    private static String text(Dialog d, int id) {
        TextView v = d.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    @Test
    public void showsCategoriesAndOpensSearchAndNotices() {
        TestServer.login(backend);
        RecyclerView list = open();
        XTabLayout tabs = host.findViewById(R.id.tb_home);
        assertEquals(3, tabs.getTabCount());
        assertEquals("视频会员", tabs.getTabAt(1).getText().toString());
        assertEquals("10元话费充值", ((TextView) list.getChildAt(0).findViewById(R.id.itemname)).getText().toString());
        assertEquals("获取金币", ((TextView) list.getChildAt(0).findViewById(R.id.goduihuan)).getText().toString());

        host.findViewById(R.id.searchlay).performClick();
        assertEquals(ShouyeSearchAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.tv_notice).performClick();
        assertEquals(NoticesListAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exchangeNeedsCoinsAndActivityThenTakesTheCoins() {
        User u = TestServer.login(backend);
        u.point = 5000;
        RecyclerView list = open();

        // 50元话费 needs activity 20: the low-activity dialog sends the user to raise it
        list.getChildAt(1).performClick();
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("该福利是稀有福利，您还差点活跃度才能兑换，赶紧去提高活跃度吧", text(low, R.id.ke));
        low.findViewById(R.id.buxian).performClick();
        assertEquals(1, mianfeina);

        list.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定花1000金币兑换10元话费充值吗？", text(confirm, R.id.ke));
        confirm.findViewById(R.id.buxian).performClick();
        TestServer.waitFor(() -> u.exchanges.size() == 1);
        assertEquals(4000, u.point);
        assertEquals("10元话费充值", u.exchanges.get(0).get("productTitle").getAsString());
        TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "img/p1.png", web.getStringExtra("url"));
        assertEquals("兑换成功，话费将在24小时内到账", ShadowToast.getTextOfLatestToast());
        // the reload after the exchange shows the server's counts: 121 exchanged + 30 + 1 clicks + 5
        TestServer.waitFor(() -> "已兑换157+件".equals(((TextView) list.getChildAt(0).findViewById(R.id.hasnum)).getText().toString()));
    }

    @Test
    public void tooFewCoinsEarnsThemByVideoWithinTheDaysLimit() {
        User u = TestServer.login(backend);
        RecyclerView list = open();

        list.getChildAt(0).performClick();
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("当前金币不足\n观看视频可以赚取金币", text(low, R.id.tv_des));
        low.findViewById(R.id.btn_fanbei).performClick();
        TestServer.waitFor(() -> u.videoUsed == 1 && text(ShadowDialog.getLatestDialog(), R.id.tv_des).equals("恭喜获得 50 金币"));
        assertEquals(50, u.point);

        u.videoUsed = 5;
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_fanbei).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("今日视频奖励已领完", toast.getText().toString());
        assertEquals(50, u.point);
    }

    @Test
    public void aPullThatFindsNoItemsEmptiesThePage() throws Exception {
        TestServer.login(backend);
        RecyclerView list = open();
        // the category's items are withdrawn on the server
        JsonArray products = backend.data("welfare").getAsJsonArray("products");
        for (int i = products.size() - 1; i >= 0; i--) {
            if (products.get(i).getAsJsonObject().get("categoryId").getAsInt() == 1) products.remove(i);
        }
        SwipeRefreshLayout swip = (SwipeRefreshLayout) list.getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swip)).onRefresh();
        TestServer.waitFor(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, ((View) swip.getParent()).findViewById(R.id.tishi).getVisibility());
    }

    @Test
    public void recreatedPageKeepsItsCategory() {
        TestServer.login(backend);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHome()).commitNow();
        RecyclerView[] list = new RecyclerView[1];
        TestServer.waitFor(() -> (list[0] = controller.get().findViewById(R.id.listview)) != null && list[0].getChildCount() > 0);
        controller.recreate();
        TestServer.waitFor(() -> (list[0] = controller.get().findViewById(R.id.listview)) != null && list[0].getChildCount() > 0);
        assertEquals(2, list[0].getAdapter().getItemCount());
        assertEquals("10元话费充值", ((TextView) list[0].getChildAt(0).findViewById(R.id.itemname)).getText().toString());
    }
}
