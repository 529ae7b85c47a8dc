/*
 * The tests drive the lottery screens against a fresh Backend and one user logged in by setUp.
 * ChouJiangGoodInfoAct is kept in the detail controller so that tearDown can drain the main looper
 * and destroy the screen before the server stops. The helpers open the grid, click a row and feed
 * the Intent it starts into the detail, as the app itself does. pay() taps pay and waits until the
 * server holds an order and the app has shown its WeChat toast, and WeChat.answer then plays a pay
 * result into WXPayEntryActivity. Server states are set up by editing backend.data or
 * user.lotteryOrders in place.
 */
package com.share.xiangshare.main.activity;

import static com.share.xiangshare.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.guaishou.fulixingqiu.wxapi.WXPayEntryActivity;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.LotteryRoutes;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.fragment.ChouJiangGoodCommentFragment;
import com.share.xiangshare.weiconfig.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Lottery: the prize grid, a prize's detail, joining through WeChat pay, the agreement and my entries. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
    private Backend backend;
    private User user;
    /**
     * The open detail, which tearDown destroys. Tests that destroy it themselves set this to null
     * so it is not destroyed twice; openPrize replaces it.
     */
    private ActivityController<ChouJiangGoodInfoAct> detail;

    @Before
    public void setUp() {
        backend = TestServer.start();
        user = TestServer.login(backend);
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work first, so late callbacks run while the screen still exists
        // and the server still answers.
        shadowOf(Looper.getMainLooper()).idle();
        if (detail != null) detail.destroy();
        backend.stop();
    }

    private static String toast() {
        // Null when no toast has been shown yet, which the equals checks tolerate.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position of a list once the server's answer filled it. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter has more than position items. The list is then measured at width
        // 1080 with unbounded height and laid out, because Robolectric does not lay lists out
        // itself. findViewHolderForAdapterPosition only returns rows that have been bound.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the detail as the prize grid does, and waits for the server's answer. */
    private ChouJiangGoodInfoAct openPrize(Intent fromGrid) {
        // setup runs create through resume. The status text is filled only from the server's
        // answer, so a non-empty status shows the fetch has finished.
        detail = Robolectric.buildActivity(ChouJiangGoodInfoAct.class, fromGrid).setup();
        ChouJiangGoodInfoAct screen = detail.get();
        TestServer.waitFor(() -> screen.statustex.getText().length() > 0);
        return screen;
    }

    private ChouJiangGoodInfoAct openPrize(int position) {
        ChouJiangMainAct grid = Robolectric.buildActivity(ChouJiangMainAct.class).setup().get();
        // The click only records the started Intent on the shadow activity; getNextStartedActivity
        // takes it and opens the detail with it.
        click(row(grid.listview, position));
        return openPrize(shadowOf(grid).getNextStartedActivity());
    }

    private MyChouJiangListAct myEntries() {
        MyChouJiangListAct screen = Robolectric.buildActivity(MyChouJiangListAct.class).setup().get();
        // A non-null adapter means the answer arrived, but the list may still be empty, as the
        // unpaid-order test expects.
        TestServer.waitFor(() -> screen.listview.getAdapter() != null);
        return screen;
    }

    /** Taps pay in the pay dialog: the server keeps an order, the app hands it to WeChat; its prepay id. */
    private String pay() {
        // The pay dialog is taken as the latest dialog, so the caller must have tapped buynow
        // after the agreement was accepted.
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.buynow));
        TestServer.waitFor(() -> !user.lotteryOrders.isEmpty());
        TestServer.waitFor(() -> "微信支付".equals(toast()));
        // Reads the first order, so pay() assumes the user had no orders before.
        return user.lotteryOrders.get(0).get("prepayId").getAsString();
    }

    private static PayResp payAnswer(int errCode) {
        // Builds the result WeChat would deliver. Only errCode is set, because that is the only
        // value the tests vary.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void gridListsThePrizesAndOpensOneAndMyEntries() {
        ChouJiangMainAct grid = Robolectric.buildActivity(ChouJiangMainAct.class).setup().get();
        assertEquals("援助抽奖", grid.itemtitle.getText().toString());
        View first = row(grid.listview, 0);
        // The seeded lottery data holds four prizes.
        assertEquals(4, grid.listview.getAdapter().getItemCount());
        assertEquals("智能手环", text(first, R.id.itemname));
        assertEquals("¥9.9", text(first, R.id.pricettex));
        assertEquals("仅剩38个名额", text(first, R.id.shengyu));

        // The row's join button opens prize 2's detail and passes its id and name as extras.
        click(row(grid.listview, 1).findViewById(R.id.goqiangbtn));
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ChouJiangGoodInfoAct.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("itemid"));
        assertEquals("蓝牙耳机", open.getStringExtra("itemname"));

        assertEquals(View.VISIBLE, grid.gomy.getVisibility());
        click(grid.gomy);
        assertEquals(MyChouJiangListAct.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void runningPrizeShowsCountdownImagesRuleDescriptionAndCommentPictures() {
        ChouJiangGoodInfoAct screen = openPrize(0);
        assertEquals("智能手环", screen.itemtitle.getText().toString());
        assertEquals("活动进行中", screen.statustex.getText().toString());
        assertEquals("9.9", screen.goodpicetex.getText().toString());
        assertEquals("已送出3件", screen.sendnum.getText().toString());
        assertEquals("1名中奖名额", screen.mingetex.getText().toString());
        // The image indicator shows the first of three images.
        assertEquals("1/3", screen.imgtishitx.getText().toString());
        // 72 hours left: the label shows the hours past whole days
        assertTrue(screen.lasttime.getText().toString().matches("距离结束： 23:59:\\d\\d"));

        click(screen.findViewById(R.id.guizebtn));
        // The rules button opens a message dialog with the prize's rule text.
        assertEquals("满50人或活动结束时开奖，每人限参与一次，中奖名额1名。",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));

        // The description arrives after the main answer, so the test waits for its text.
        TestServer.waitFor(() -> text(screen.getWindow().getDecorView(), R.id.kechenginfo).contains("心率监测"));
        RecyclerView comments = null;
        // The comment list lives in a fragment tab, so it is found by type among the attached
        // fragments.
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChouJiangGoodCommentFragment) comments = tab.getView().findViewById(R.id.listview);
        }
        View comment = row(comments, 0);
        assertEquals("小林", text(comment, R.id.usernick));
        RecyclerView pictures = comment.findViewById(R.id.img_grad);
        // Tapping the second picture opens a viewer at index 2 of 3, showing the comment's text.
        click(row(pictures, 1));
        View viewer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("2/3", text(viewer, R.id.bigindex));
        assertEquals("上次中了一个，做工不错", text(viewer, R.id.bigtext));

        detail.destroy();
        detail = null;
        // Destroying the screen unregisters it from EventBus. detail was nulled just before so
        // that tearDown skips it.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void prizeNotStartedCountsDownToItsStartAndCannotBeJoined() {
        ChouJiangGoodInfoAct screen = openPrize(1);
        assertEquals("活动待开始", screen.statustex.getText().toString());
        // A prize that has not started counts down to its start with the same hh:mm:ss form.
        assertTrue(screen.lasttime.getText().toString().matches("距离开始： 04:59:\\d\\d"));
        click(screen.buynow);
        // Before the start, join only shows a toast.
        assertEquals("活动未开始", toast());
    }

    @Test
    public void joiningNeedsTheAgreementAndAnUnpaidAnswerShowsTheFailureAndNoEntry() {
        ChouJiangGoodInfoAct screen = openPrize(0);
        click(screen.buynow);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Continuing with the box unchecked closes the agreement, but stores no xieyi flag and
        // places no order.
        click(agreement.findViewById(R.id.buttn2));
        assertFalse(agreement.isShowing());
        assertFalse(PreferencesUtils.getBoolean(screen, "xieyi"));
        assertTrue(user.lotteryOrders.isEmpty());

        click(screen.buynow);
        agreement = ShadowDialog.getLatestDialog();
        ((CheckBox) agreement.findViewById(R.id.morencheck)).setChecked(true);
        click(agreement.findViewById(R.id.buttn2));
        assertTrue(PreferencesUtils.getBoolean(screen, "xieyi"));
        pay();
        JsonObject order = user.lotteryOrders.get(0);
        // A delta of 0 demands exactly 9.9. The order stays unpaid until the server is told
        // otherwise.
        assertEquals(9.9, order.get("money").getAsDouble(), 0);
        assertFalse(order.get("paid").getAsBoolean());

        // On a cancel, WXPayEntryActivity finishes and toasts the failure, while the prize screen
        // stays open.
        assertTrue(WeChat.answer(payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL), WXPayEntryActivity.class).isFinishing());
        assertEquals("支付失败", toast());
        assertFalse(screen.isFinishing());

        MyChouJiangListAct mine = myEntries();
        // An unpaid order is not an entry, so the list is empty and nodata shows.
        assertEquals(0, mine.listview.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mine.nodata.getVisibility());
    }

    @Test
    public void paidEntryShowsSuccessAndMyEntriesListItWithItsLuckyCode() {
        ChouJiangGoodInfoAct screen = openPrize(0);
        click(screen.buynow);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xieyi));
        // The agreement's link starts XieYiAct. Agreeing there closes it and counts as agreement,
        // since the next buynow goes straight to the pay dialog.
        XieYiAct terms = Robolectric.buildActivity(XieYiAct.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        terms.morencheck.setChecked(true);
        click(terms.surebtn);
        assertTrue(terms.isFinishing());

        click(screen.buynow);
        String prepayId = pay();
        // A success answer starts ChouJiangSuccessAct and closes the prize screen.
        WeChat.answer(payAnswer(BaseResp.ErrCode.ERR_OK), WXPayEntryActivity.class);
        assertEquals(ChouJiangSuccessAct.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // WeChat's server tells the backend the order is paid
        assertTrue(LotteryRoutes.paid(backend, prepayId));
        View entry = row(myEntries().listview, 0);
        assertEquals("智能手环", text(entry, R.id.itemname));
        assertEquals("我的幸运码数:10000013", text(entry, R.id.lucknum));
        assertEquals("满50人开奖", text(entry, R.id.haomubch));
        assertEquals("活动进行中", text(entry, R.id.statustex));
        assertEquals("已参与", text(entry, R.id.iscanyu));
        // the row's 分享 offers the share link as the prize screen's does
        click(entry.findViewById(R.id.gosharebtn));
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("是否复制分享链接", text(share, R.id.message));
        // Confirming the share dialog copies the link and shows a toast.
        click(share.findViewById(R.id.yes));
        assertEquals("分享链接已复制", toast());

        Intent again = new Intent(RuntimeEnvironment.getApplication(), ChouJiangGoodInfoAct.class).putExtra("itemid", "1");
        detail.destroy();
        // Reopening prize 1 after the old detail is destroyed shows that the user has joined and
        // disables the join button.
        Button join = openPrize(again).buynow;
        assertEquals("您已参与此活动", join.getText().toString());
        assertFalse(join.isClickable());
    }

    /** A prize row reused for a prize nobody joined shows an empty bar. */
    @Test
    public void prizeRowReusedForAPrizeNobodyJoinedShowsNoProgress() {
        ChouJiangMainAct grid = Robolectric.buildActivity(ChouJiangMainAct.class).setup().get();
        View first = row(grid.listview, 0);
        ProgressBar bar = first.findViewById(R.id.id_progress);
        // The first prize shows progress 24 from the seeded data.
        assertEquals(24, bar.getProgress());

        // Binding the visible holder to another position imitates recycling without scrolling, so
        // stale state would stay visible.
        grid.listview.getAdapter().bindViewHolder(grid.listview.getChildViewHolder(first), 1);

        assertEquals("蓝牙耳机", text(first, R.id.itemname));
        // Prize 2 has nobody joined, so the progress must be reset to 0 rather than left at 24.
        assertEquals(0, bar.getProgress());
    }

    /** A comment row reused for a comment without pictures shows none. */
    @Test
    public void commentRowReusedForACommentWithoutPicturesShowsNone() {
        ChouJiangGoodInfoAct screen = openPrize(0);
        RecyclerView comments = null;
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChouJiangGoodCommentFragment) comments = tab.getView().findViewById(R.id.listview);
        }
        View first = row(comments, 0);
        RecyclerView pictures = first.findViewById(R.id.img_grad);
        // Waiting for the third picture makes sure all three were bound before the row is reused.
        row(pictures, 2);

        comments.getAdapter().bindViewHolder(comments.getChildViewHolder(first), 1);

        assertEquals("阿杰", text(first, R.id.usernick));
        // The reused comment's picture grid must end up with no children at all.
        assertEquals(0, pictures.getChildCount());
    }

    /** An entry row reused for an entry not started yet says nothing of joining. */
    @Test
    public void entryRowReusedForANotStartedEntryShowsNoJoinedLabel() {
        // Adds paid orders for prizes 1 and 2 directly on the server; because paid is true, they
        // count as entries.
        for (int prize = 1; prize <= 2; prize++) {
            JsonObject order = new JsonObject();
            order.addProperty("prizeId", prize);
            order.addProperty("code", 100 + prize);
            order.addProperty("paid", true);
            user.lotteryOrders.add(order);
        }
        MyChouJiangListAct mine = myEntries();
        View joined = row(mine.listview, 1);
        assertEquals("已参与", text(joined, R.id.iscanyu));

        // The row showing the joined label is rebound to position 0, an entry whose prize has not
        // started, and its label must become empty text.
        mine.listview.getAdapter().bindViewHolder(mine.listview.getChildViewHolder(joined), 0);

        assertEquals("活动待开始", text(joined, R.id.statustex));
        assertEquals("", text(joined, R.id.iscanyu));
    }

    @Test
    public void recreatedDetailKeepsItsDescriptionAndComments() {
        openPrize(0);
        // recreate destroys the activity and builds a new one through the same controller;
        // detail.get() then returns the new instance.
        detail.recreate();
        ChouJiangGoodInfoAct screen = detail.get();
        TestServer.waitFor(() -> text(screen.getWindow().getDecorView(), R.id.kechenginfo).contains("心率监测"));
        RecyclerView comments = null;
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChouJiangGoodCommentFragment) comments = tab.getView().findViewById(R.id.listview);
        }
        assertEquals("小林", text(row(comments, 0), R.id.usernick));
    }

    @Test
    public void leavingBeforeADescriptionImageArrivesShowsNothingMore() {
        JsonObject prize = backend.data("lottery").getAsJsonArray("prizes").get(0).getAsJsonObject();
        prize.addProperty("goodsDescDetail", "<p>心率监测</p><img src=\"" + backend.url() + "img/prize1_desc.png\"/>");
        PausedExecutorService downloads = new PausedExecutorService();
        // Holds AsyncTask work in a paused executor, so the description image download runs only
        // after the screen is gone.
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        ChouJiangGoodInfoAct screen = openPrize(0);
        TestServer.waitFor(() -> text(screen.getWindow().getDecorView(), R.id.kechenginfo).contains("心率监测"));
        // Takes the screen through its whole teardown and clears detail so tearDown skips it.
        detail.pause().stop().destroy();
        detail = null;
        // the image comes after the user left
        assertEquals(1, downloads.runAll());
        // Runs whatever the finished download posts; the test passes if nothing throws on the
        // destroyed screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridEmptiedOnResumeShowsNoStalePrizes() {
        ActivityController<ChouJiangMainAct> controller = Robolectric.buildActivity(ChouJiangMainAct.class).setup();
        ChouJiangMainAct grid = controller.get();
        // Waits until all four prizes are laid out.
        row(grid.listview, 3);
        // add replaces the existing prizes member, so the next fetch returns an empty list.
        backend.data("lottery").add("prizes", new JsonArray());
        // Pausing and resuming triggers a new fetch, which brings the adapter's count down to 0.
        controller.pause().resume();
        TestServer.waitFor(() -> grid.listview.getAdapter().getItemCount() == 0);
        // Lets posted main-thread work run for 100 ms before the laid-out children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, grid.listview.getChildCount());
    }

    @Test
    public void prizeWithoutDetailsTakesNoJoinOrRulesTap() {
        detail = Robolectric.buildActivity(ChouJiangGoodInfoAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ChouJiangGoodInfoAct.class).putExtra("itemid", "9")).setup();
        ChouJiangGoodInfoAct screen = detail.get();
        // Prize 9 is not in the grid data, so the test waits for the answer by checking
        // goodInfoBean; neither tap may open a dialog.
        TestServer.waitFor(() -> screen.goodInfoBean != null);
        click(screen.buynow);
        click(screen.findViewById(R.id.guizebtn));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Prize 1, running for ten more minutes. */
    private Intent endingSoon() {
        JsonObject prize = backend.data("lottery").getAsJsonArray("prizes").get(0).getAsJsonObject();
        // Times are epoch milliseconds: prize 1 started an hour ago and ends 600000 ms, that is
        // ten minutes, from now.
        prize.addProperty("startTime", System.currentTimeMillis() - 3600_000L);
        prize.addProperty("endTime", System.currentTimeMillis() + 600_000L);
        return new Intent(RuntimeEnvironment.getApplication(), ChouJiangGoodInfoAct.class).putExtra("itemid", "1");
    }

    @Test
    public void countdownEndShowsTheEndedPrizeAndStops() {
        ChouJiangGoodInfoAct screen = openPrize(endingSoon());
        // A few milliseconds have passed since endingSoon ran, so the label already reads 00:09:5x
        // rather than 00:10:00.
        assertTrue(screen.lasttime.getText().toString().startsWith("距离结束： 00:09:"));
        // The server now reports the prize as ended, for whatever the screen fetches once its
        // countdown runs out.
        backend.data("lottery").getAsJsonArray("prizes").get(0).getAsJsonObject().addProperty("endTime", System.currentTimeMillis());
        // Advancing the main looper by ten minutes drives the countdown down to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        TestServer.waitFor(() -> "活动已结束".equals(screen.statustex.getText().toString()));
        assertEquals("00：00:00", screen.lasttime.getText().toString());
    }

    @Test
    public void leftPrizeScreenStopsItsCountdown() {
        Intent open = endingSoon();
        ChouJiangGoodInfoAct left = openPrize(open);
        Object shown = left.goodInfoBean;
        detail.pause().stop().destroy();
        // Eleven minutes runs past the prize's end; a countdown still running on the left screen
        // would finish during this time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        // opened again: the answer to a refetch of the left screen, had it asked, would come first
        assertEquals("活动进行中", openPrize(open).statustex.getText().toString());
        // The left screen still holds the same bean, so no refetch reached it after it was
        // destroyed.
        assertSame(shown, left.goodInfoBean);
    }
}
