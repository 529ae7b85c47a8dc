/*
 * Drives the feedback, support, friends, exchange-record and ad-test screens under Robolectric
 * against a test backend that is started fresh for each test. setUp starts the backend and logs a
 * user in, and tearDown stops it, so each test sees only its own users and data. Tests act through
 * view clicks and typed text, then read what reached the backend from the User object's fields.
 * Screens that load asynchronously are read only after TestServer.waitFor has seen the expected
 * state.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.share.xiangshare.main.activity.SetActTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.backend.UserRoutes;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.utils.ComUtils;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Feedback, customer service, friends, exchange records and the ad test screen. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        backend = TestServer.start();
        user = TestServer.login(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Both helpers cast without checks, so an id missing from the layout fails the test with a
     * NullPointerException rather than an assertion message.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getChildAt counts attached child views, not adapter positions, so this matches a row only
     * while every row is laid out on screen.
     */
    private static String rowText(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackNeedsContentAndContactThenIsStored() {
        FankuiAct a = Robolectric.buildActivity(FankuiAct.class).setup().get();
        // The first tap, with both fields empty, is refused for the content. The second, with
        // content only, is refused for the contact.
        click(a, R.id.surebtn);
        assertEquals("请填写反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.input)).setText("金币到账慢");
        click(a, R.id.surebtn);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may reach the backend, so the user's opinion list is still empty.
        assertTrue(user.opinions.isEmpty());

        ((EditText) a.findViewById(R.id.phone)).setText("13800000000");
        click(a, R.id.surebtn);
        // Submission is asynchronous, so the screen finishing marks that the reply came back. Only
        // then are the toast and the stored fields checked.
        TestServer.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("金币到账慢", user.opinions.get(0).get("content").getAsString());
        assertEquals("13800000000", user.opinions.get(0).get("contact").getAsString());
    }

    @Test
    public void customServiceListCopiesTheTappedAccount() {
        ShadowSettings.setCanDrawOverlays(false);
        KeFuAct a = Robolectric.buildActivity(KeFuAct.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.listview);
        // Both the adapter count and the attached child count must reach 2, because rowText reads
        // attached children.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        assertEquals("客服：QQ 800100200", rowText(rv, 0, R.id.kefuid));

        // Tapping the second row copies only its account text to the clipboard, without the prefix
        // that the first row's label shows.
        rv.getChildAt(1).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("微信 xiangshare_kf", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareOpensFriendsWithCountsAndLists() {
        // Three more logins are made, and both friends name me, the last of them, as inviter. Only
        // active gets a mobile, so the expected counts of 1 and 1 and the single list row split
        // friends by whether they have one.
        User active = TestServer.login(backend), inactive = TestServer.login(backend);
        User me = TestServer.login(backend);
        active.inviterId = me.id;
        active.mobile = "13600000004";
        inactive.inviterId = me.id;

        AppShareAct share = Robolectric.buildActivity(AppShareAct.class).setup().get();
        // Tapping root shows the share dialog, whose layout holds weixinlay. tv_haoyou then starts
        // the next activity, which is built from the captured intent.
        click(share, R.id.root);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.weixinlay));
        click(share, R.id.tv_haoyou);
        Intent intent = shadowOf(share).getNextStartedActivity();
        MyFriendAct a = Robolectric.buildActivity(MyFriendAct.class, intent).setup().get();
        TestServer.waitFor(() -> text(a, R.id.tv_haoyou).equals("1") && text(a, R.id.tv_haoyou_weijihuo).equals("1"));
        // The list lives in the first fragment of the friends screen, so it is reached through the
        // fragment manager.
        RecyclerView rv = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        TestServer.waitFor(() -> rv.getChildCount() == 1);
        assertEquals(active.nickname, rowText(rv, 0, R.id.tv_name));
    }

    @Test
    public void exchangeRecordsShowEachRecordsDate() throws Exception {
        // createTime is stored as epoch millis parsed in the JVM's default zone. The row must show
        // only the day part as yyyy-MM-dd, with the time dropped.
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-03-05 10:00").getTime();
        JsonObject record = new JsonObject();
        record.addProperty("productTitle", "视频会员月卡");
        record.addProperty("img", backend.url() + "img/vip.png");
        record.addProperty("createTime", time);
        user.exchanges.add(record);

        DuiHuanJiLuAct a = Robolectric.buildActivity(DuiHuanJiLuAct.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The extra tvname check keeps rowText from reading a child whose item views are not there
        // yet.
        TestServer.waitFor(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tvname) != null);
        assertEquals("视频会员月卡", rowText(rv, 0, R.id.tvname));
        assertEquals("2020-03-05", rowText(rv, 0, R.id.tvtime));
    }

    @Test
    public void adTestLogsTheSlotsOfEachStyle() {
        // The screen reads the static BaseApplication.userInfoBean, which is filled here from the
        // backend's info route. It is cleared at the end so later tests don't inherit it.
        BaseApplication.userInfoBean = new Gson().fromJson(UserRoutes.info(backend, user), UserInfoBean.ResponseBodyBean.class);
        MyTestAct a = Robolectric.buildActivity(MyTestAct.class).setup().get();
        click(a, R.id.btn_kp);
        // The log gains one line per tap, so only its end is checked. The clear button empties it
        // completely.
        assertTrue(text(a, R.id.tv_log).endsWith("点击开屏\t优量汇ylh-splash-1\n"));
        click(a, R.id.btn_clear);
        assertEquals("", text(a, R.id.tv_log));
        click(a, R.id.btn_author);
        // The expected text comes from the same ComUtils.getAuthor call with the fixed argument
        // shown.
        assertTrue(text(a, R.id.tv_log).endsWith(ComUtils.getAuthor(1608631027707L)));
        BaseApplication.userInfoBean = null;
    }
}
