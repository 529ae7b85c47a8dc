package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Search: hot words, search by text, and the same exchange and video paths as the welfare tab. */
@RunWith(RobolectricTestRunner.class)
public class ShouyeSearchActTest {
    private Backend backend;
    private ShouyeSearchAct act;

    @Before
    public void setUp() {
        backend = TestServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowSettings.setCanDrawOverlays(false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void open() {
        BaseApplication.userInfoBean = null;
        act = Robolectric.buildActivity(ShouyeSearchAct.class).setup().get();
        TestServer.waitFor(() -> BaseApplication.userInfoBean != null && act.hotlist.getChildCount() == 6);
    }

    private static String text(View v, int id) {
        TextView t = v == null ? null : v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    @Test
    public void searchesByHotWordAndTextAndExchanges() {
        User u = TestServer.login(backend);
        u.point = 1000;
        u.activity = 10;
        open();
        assertEquals("会员", text(act.hotlist.getChildAt(1), R.id.itemname));

        act.hotlist.getChildAt(1).performClick();
        TestServer.waitFor(() -> act.rv.getChildCount() == 1);
        assertEquals(View.GONE, act.ll_hot_search.getVisibility());
        assertEquals("视频会员月卡", text(act.rv.getChildAt(0), R.id.itemname));
        assertEquals("马上兑换", text(act.rv.getChildAt(0), R.id.goduihuan));

        act.rv.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buxian).performClick();
        TestServer.waitFor(() -> u.exchanges.size() == 1);
        assertEquals(700, u.point);

        act.et_search.setText("没有的福利");
        TestServer.waitFor(() -> act.tv_tips.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有“没有的福利”的商品，试试下面的活动吧", act.tv_tips.getText().toString());
        act.iv_clear.performClick();
        assertEquals(View.VISIBLE, act.ll_hot_search.getVisibility());

        act.tvSearch.performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请搜索您想要搜索的福利", toast.getText().toString());
    }

    @Test
    public void tooFewCoinsPlaysAVideoForTheReward() {
        User u = TestServer.login(backend);
        open();
        act.et_search.setText("红包");
        TestServer.waitFor(() -> act.rv.getChildCount() == 1);
        assertEquals("获取金币", text(act.rv.getChildAt(0), R.id.goduihuan));

        act.rv.getChildAt(0).performClick();
        TestServer.waitFor(() -> u.videoUsed == 1);
        TestServer.waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_des).equals("恭喜获得 50 金币"));
        assertEquals(50, u.point);
    }
}
