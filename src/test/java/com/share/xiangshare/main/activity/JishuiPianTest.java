/*
 * Covers the card-collecting event. JiShuiPianAct is where a card is picked to start it.
 * JishuiPian2Act is the hub for pieces, daily tasks, charging, mining, wildcards, merging and
 * ending early. Each test clears SPUtils storage, marks the first-run guide as seen and starts the
 * backend. Most tests go through hub(), which starts an event on the server with the app's own
 * HttpRequestClient and then opens the hub so it fetches that event. Outcomes are checked on the
 * backend's User.card and on views reached through RecyclerView rows, dialogs and toasts. Some
 * requests go straight through the client to check server rules the UI cannot repeat.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.bean.QianDaoBean;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.CardBean;
import com.share.xiangshare.reqbean.ReqbyIdBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The card event: picking a card (JiShuiPianAct) and the hub (JishuiPian2Act) against the backend. */
@RunWith(RobolectricTestRunner.class)
public class JishuiPianTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(false);
        // Clearing drops stored user info and ticker lists left by an earlier test; "is_first_run"
        // false keeps the guide hidden unless a test removes it.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("is_first_run", false);
        BaseApplication.userInfoBean = null; // no ad slots: a reward video counts as watched at once
        backend = TestServer.start();
        user = TestServer.login(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickingACardStartsTheEventAndTheHubShowsIt() {
        JiShuiPianAct pick = Robolectric.buildActivity(JiShuiPianAct.class).setup().get();
        RecyclerView rv = pick.findViewById(R.id.rv);
        // The fixture offers two cards, and the confirm button is checked before and after one is
        // chosen.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        pick.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no card selected only shows a toast and starts nothing.
        assertEquals("请先选择卡片", toast());

        row(rv, 1).performClick();
        pick.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitFor(pick::isFinishing);

        // Row 1 starts card "2", and the start grants piece 0 once.
        assertEquals("2", user.card.cardId);
        assertEquals(1, user.card.pieces[0]);
        Intent next = shadowOf(pick).getNextStartedActivity();
        // show_dia makes the hub open with the dialog announcing the first piece.
        assertTrue(next.getBooleanExtra("show_dia", false));
        JishuiPian2Act hub = Robolectric.buildActivity(JishuiPian2Act.class, next).setup().get();
        assertEquals("送您至尊金龙1号碎片", text(ShadowDialog.getLatestDialog(), R.id.tv_card_no));
        assertEquals("我的碎片(1)", text(hub, R.id.tv_wodesuipian));
        // With one piece held, slot row 0 reads "1/2".
        assertEquals("1/2", text(row(hub.findViewById(R.id.rv_shuipian), 0), R.id.tv_suipian));
        assertTrue(text(hub, R.id.tv_endtime).endsWith("后结束"));
        assertEquals("每日签到(0/1)", text(row(hub.findViewById(R.id.rv_renwu), 0), R.id.itemname));

        // with an event running the pick screen hands straight on to the hub
        JiShuiPianAct again = Robolectric.buildActivity(JiShuiPianAct.class).setup().get();
        TestServer.waitFor(again::isFinishing);
        assertEquals(JishuiPian2Act.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTaskIsDoneByItsCodeThenClaimedForAPiece() {
        JishuiPian2Act hub = hub();
        RecyclerView tasks = hub.findViewById(R.id.rv_renwu);
        for (int i = 1; i <= 3; i++) {
            // Task row 2 needs three videos; each click waits for the server's done count before
            // the next, so the clicks never overlap.
            goduihuan(tasks, 2).performClick(); // LookVideo: a reward video, then the task counts
            int done = i;
            TestServer.waitFor(() -> user.card.tasks.get(2).get("done").getAsInt() == done);
        }
        // After the third video the task's button offers the claim.
        TestServer.waitFor(() -> "立即领取".equals(((TextView) goduihuan(tasks, 2)).getText().toString()));

        goduihuan(tasks, 2).performClick();
        TestServer.waitFor(() -> "送您至尊金龙1号碎片".equals(cardDialog()));
        // The claim grants piece 1, and slot row 0 then reads "2/2", counting pieces 0 and 1.
        assertEquals(1, user.card.pieces[1]);
        assertEquals("明天再来", ((TextView) goduihuan(tasks, 2)).getText().toString());
        assertEquals("2/2", text(row(hub.findViewById(R.id.rv_shuipian), 0), R.id.tv_suipian));
    }

    @Test
    public void signingInFromTheDaySignTaskOncePerDay() {
        // lasttime 2 with the last sign-in yesterday makes today's sign-in the third day in a row.
        user.lasttime = 2; // signed the two days before
        user.signDay = LocalDate.now().minusDays(1).toString();
        // The sign dialog takes its day labels from this stored user info: day 2 reads as signed
        // and day 3 as next.
        SPUtils.getInstance().put("key_userinfo", "{\"signStatus\":\"being\",\"lasttime\":2}");
        JishuiPian2Act hub = hub();
        goduihuan(hub.findViewById(R.id.rv_renwu), 0).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("已签", text(sign, R.id.tv_qd2));
        assertEquals("第3天", text(sign, R.id.tv_qd3));
        assertEquals("签到领取", text(sign, R.id.btn_qiandao));

        sign.findViewById(R.id.btn_qiandao).performClick();
        // The wait ends when the stored user info is rewritten with the doubling status after the
        // sign-in.
        TestServer.waitFor(() -> SPUtils.getInstance().getString("key_userinfo").contains("doubling"));
        // The first sign-in pays 30 coins and moves the streak to 3.
        assertEquals(30, user.point);
        assertEquals(3, user.lasttime);
        // The sign-in task becomes claimable once the day is signed.
        TestServer.waitFor(() -> "waitGain".equals(user.card.tasks.get(0).get("status").getAsString()));
        assertEquals("签到成功", toast());

        // the day's second sign-in doubles the coins; a third is refused
        assertEquals("done", qianDao().getResponseBody().getProcess());
        assertEquals(60, user.point);
        // A third request gets status 400 and leaves the balance at 60.
        assertEquals(400, qianDao().getStatus());
        assertEquals(60, user.point);
    }

    @Test
    public void chargingFillsTheBatteryUntilFull() {
        JishuiPian2Act hub = hub();
        hub.findViewById(R.id.iv_chongdian).performClick();
        JishuiPian2Act first = hub;
        // The five digit views hold three whole and two decimal places: 12.5% reads "01250", and
        // 100% reads "10000".
        TestServer.waitFor(() -> "01250".equals(digits(first)));
        assertEquals(12.5, user.card.recharge, 0);
        assertEquals("✔\n充电成功，已有12.5%的电量", toast());

        // 87.5 + 12.5 = 100, so one more charge fills the battery; the hub is reopened so it reads
        // the new value.
        user.card.recharge = 87.5;
        hub = hub();
        hub.findViewById(R.id.iv_chongdian).performClick();
        JishuiPian2Act full = hub;
        TestServer.waitFor(() -> "10000".equals(digits(full)));
        // Charging at 100 only shows the "full" toast.
        hub.findViewById(R.id.iv_chongdian).performClick();
        assertEquals("已充满", toast());
    }

    @Test
    public void miningGivesCoinsOrWithChargeAPiece() {
        JishuiPian2Act hub = hub();
        // With no charge, mining pays 50 coins.
        mine(hub);
        TestServer.waitFor(() -> "恭喜获得50个金币".equals(toast()));
        assertEquals(50, user.point);

        // With 25 charge, mining grants piece 1 instead and uses up the charge, leaving 0.
        user.card.recharge = 25;
        hub = hub();
        mine(hub);
        TestServer.waitFor(() -> "送您至尊金龙1号碎片".equals(cardDialog()));
        assertEquals(1, user.card.pieces[1]);
        assertEquals(0, user.card.recharge, 0);
    }

    @Test
    public void aWildcardBecomesTheChosenPiece() {
        startEvent();
        user.card.tasks.get(3).addProperty("status", "waitGain"); // InviteFriend, claimable: a wildcard
        user.card.tasks.get(3).addProperty("done", 1);
        JishuiPian2Act hub = hub();
        goduihuan(hub.findViewById(R.id.rv_renwu), 3).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, user.card.wildcards);

        Dialog dia = ShadowDialog.getLatestDialog();
        ((AppCompatSpinner) dia.findViewById(R.id.spinner)).setSelection(5);
        dia.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitFor(() -> "万能卡兑换成功".equals(toast()));
        assertEquals(1, user.card.pieces[5]);
        assertEquals(0, user.card.wildcards);
        // Slot row 2 reads "1/2" once piece 5 is held.
        assertEquals("1/2", text(row(hub.findViewById(R.id.rv_shuipian), 2), R.id.tv_suipian));
    }

    @Test
    public void mergingWaitsForEveryPieceThenEndsTheEvent() {
        // The stored mobile number goes with the merge request and ends up on the recorded prize.
        SPUtils.getInstance().put("key_userinfo", "{\"mobile\":\"13800000000\"}");
        JishuiPian2Act hub = hub();
        hub.findViewById(R.id.btn_hecheng).performClick();
        // One second of main-looper time passes with pieces missing, and still no prize is
        // recorded and the hub stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(user.cardPrizes.isEmpty());
        assertFalse(hub.isFinishing());

        // Every one of the 18 pieces is set to 1, so the merge can go through.
        Arrays.fill(user.card.pieces, 1);
        hub = hub();
        assertEquals("我的碎片(18)", text(hub, R.id.tv_wodesuipian));
        hub.findViewById(R.id.btn_hecheng).performClick();
        TestServer.waitFor(hub::isFinishing);
        // A finished merge ends the event on the server, and the user's card becomes null.
        assertNull(user.card);
        assertEquals("13800000000", user.cardPrizes.get(0).get("mobile").getAsString());
        assertEquals("合成成功", toast());
    }

    @Test
    public void endingEarlyClearsThePieces() {
        JishuiPian2Act hub = hub();
        hub.findViewById(R.id.tv_tiqianjieshu).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认提前结束？", text(confirm, R.id.tv_type));

        // Pressing btn_fanbei confirms here: the event is ended on the server and the hub closes.
        confirm.findViewById(R.id.btn_fanbei).performClick();
        TestServer.waitFor(hub::isFinishing);
        assertNull(user.card);
    }

    @Test
    public void tickerRulesAndFirstRunGuide() {
        // Removing the flag shows the guide; four taps step through it, hide it and store false.
        SPUtils.getInstance().remove("is_first_run");
        // The ticker list is stored as a JSON array string, and its first entry becomes the
        // switcher's current view.
        SPUtils.getInstance().put("key_gundong_list", "[\"用户1 获得了1号碎片\"]");
        JishuiPian2Act hub = hub();
        TextView ticker = (TextView) ((android.widget.TextSwitcher) hub.findViewById(R.id.tv_auto_roll)).getCurrentView();
        assertEquals("用户1 获得了1号碎片", ticker.getText().toString());

        View guide = hub.findViewById(R.id.iv_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        for (int i = 0; i < 4; i++) guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(SPUtils.getInstance().getBoolean("is_first_run", true));

        hub.findViewById(R.id.tv_guize).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(text(rules, R.id.tv).contains("集齐全部碎片"));
        rules.findViewById(R.id.colosebtn).performClick();
        assertFalse(rules.isShowing());
    }

    /** Starts the user's event through the app's own request, as the pick screen does. */
    private void startEvent() {
        // The early return means repeated hub() calls in one test keep the running event and its
        // state, such as a recharge value set by the test.
        if (user.card != null) return;
        HttpRequestClient client = HttpRequestClient.getInstance();
        Object[] answer = new Object[1];
        // The answer arrives through the app's toSubscribe callback, so the test polls until it is
        // stored.
        client.toSubscribe(client.getHttpRequestUtils().postJika(Collections.singletonMap("cardId", "1")),
                DataRequestType.COMM_SINGLE, (t, data) -> answer[0] = data);
        TestServer.waitFor(() -> answer[0] != null);
        // The status is checked so a refused start fails here, not later in hub().
        assertEquals(200, ((BaseEntity<CardBean>) answer[0]).getStatus());
    }

    private QianDaoBean qianDao() {
        HttpRequestClient client = HttpRequestClient.getInstance();
        QianDaoBean[] answer = new QianDaoBean[1];
        // It goes straight through the client, so a test can sign in more than once a day, which
        // the UI does not allow.
        client.toSubscribe(client.getHttpRequestUtils().QianDao(new ReqbyIdBean()), DataRequestType.COMM_SINGLE, (t, data) -> answer[0] = data);
        TestServer.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** The hub opened without card data, so it fetches the running event. */
    private JishuiPian2Act hub() {
        startEvent();
        JishuiPian2Act hub = Robolectric.buildActivity(JishuiPian2Act.class).setup().get();
        RecyclerView tasks = hub.findViewById(R.id.rv_renwu);
        // Tasks appear only after the hub's own fetch; idling afterwards lets UI work posted by
        // that result run.
        TestServer.waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** The hammer swings, the chest opens, its video plays: mining is asked. */
    private void mine(JishuiPian2Act hub) {
        hub.findViewById(R.id.iv_wakuang).performClick();
        // Three seconds of main-looper time must pass before the chest dialog exists to be
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv).performClick();
    }

    /** The text of the won-piece dialog, when it is the latest one. */
    private static String cardDialog() {
        // Null comes back when there is no dialog or the latest one lacks tv_card_no, so waits can
        // keep polling while other dialogs show.
        TextView no = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_no);
        return no == null ? null : no.getText().toString();
    }

    private static View row(RecyclerView rv, int position) {
        // Measuring and laying out at 1000×4000 binds rows past the first screen; without layout,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View goduihuan(RecyclerView tasks, int position) {
        return row(tasks, position).findViewById(R.id.goduihuan);
    }

    private static String digits(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tvChongdian1, R.id.tvChongdian2, R.id.tvChongdian3, R.id.tvChongdian4, R.id.tvChongdian5}) {
            s.append(text(a, id));
        }
        return s.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The latest toast's text: a plain one, or utilcode's with its text in a custom view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // getTextOfLatestToast gives the text of a toast made with text, and null for one with a
        // custom view, which is then read from its message TextView.
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null ? plain : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
