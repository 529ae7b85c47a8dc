/*
 * Robolectric tests that drive HomeMainActivity against a Backend started fresh for each test,
 * checking both the screen and the User record that the backend keeps. Each test sets user fields
 * such as signStatus, activity, taskDay and taskUsed before open() builds the activity, because
 * the screen reads them when it starts. Each test then clicks a view, waits with
 * TestServer.waitFor until the screen or the user shows the server's answer, and asserts. Dialogs
 * are always reached as ShadowDialog's latest dialog, so each step reads whichever dialog the
 * previous click raised. open() relies on setUp having cleared the static
 * BaseApplication.userInfoBean.
 */
package com.share.xiangshare.main;

import static com.share.xiangshare.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import android.app.Activity;
import com.tencent.tauth.ShareActivity;
import org.robolectric.shadows.ShadowActivity;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.app.BaseApplication;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.base.BaseWebActivity;
import com.share.xiangshare.main.activity.DaTiShouYeAct;
import com.share.xiangshare.main.activity.JiShuiPianAct;
import com.youth.banner.Banner;

import java.time.Duration;
import java.time.LocalDate;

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

/** The home screen: daily sign-in, update check, the Activity tab and the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so no server state carries from one test to the
     * next.
     */
    private Backend backend;
    /**
     * The backend's record of the logged-in user; assertions read points, activity and task counts
     * straight from it rather than from the screen.
     */
    private User user;
    /**
     * Set by open(), or directly by a test that needs the ActivityController.
     */
    private HomeMainActivity home;

    /**
     * TestServer.login must run before any activity is built, because the screen's startup
     * requests need a logged-in user.
     */
    @Before
    public void setUp() {
        backend = TestServer.start();
        user = TestServer.login(backend);
        // userInfoBean is static and outlives a test; clearing it lets open() detect when this
        // test's user info has arrived.
        BaseApplication.userInfoBean = null;
        ShadowSettings.setCanDrawOverlays(false);
        // Gives every data source an empty MediaInfo, so ShadowMediaPlayer can prepare whatever
        // the screens try to play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setup() runs the activity through create, start and resume. The wait then returns only once
     * the screen's own user-info request has filled userInfoBean again.
     */
    private void open() {
        home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        TestServer.waitFor(() -> BaseApplication.userInfoBean != null);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * dialog lacks the id.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Null until some dialog has been shown in the current test; Robolectric resets this between
     * tests.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void signInFromTheDialogAddsTheDaysCoinsOnce() {
        open();
        // The latest dialog may not be the sign-in one yet, so the wait also requires the sign-in
        // button to be present.
        TestServer.waitFor(() -> dialog() != null && dialog().findViewById(R.id.btn_qiandao) != null);
        assertEquals("签到领取", text(dialog(), R.id.btn_qiandao));
        click(dialog().findViewById(R.id.btn_qiandao));
        TestServer.waitFor(() -> dialog().findViewById(R.id.tv_type) != null && "签到成功".equals(text(dialog(), R.id.tv_type)));
        // Signing in awards 10 points, taking the user from 0 to 10.
        assertEquals(10, user.point);
        assertEquals("恭喜获得 10 金币", text(dialog(), R.id.tv_des));

        // doubled once, then signed for the day
        Dialog success = dialog();
        // Doubling on the success dialog adds another 10, so 10 becomes 20. The wait below needs a
        // different dialog from the success one to know the answer was shown.
        click(success.findViewById(R.id.btn_fanbei));
        TestServer.waitFor(() -> dialog() != success && dialog().findViewById(R.id.tv_type) != null);
        assertEquals(20, user.point);
        assertEquals("知道了", text(dialog(), R.id.btn_fanbei));
        // The status refresh arrives asynchronously, so reopening the dialog before it becomes
        // "done" would still show the unsigned state.
        TestServer.waitFor(() -> BaseApplication.userInfoBean.getSignStatus().equals("done"));
        home.showQiandaoDia(null);
        assertEquals("已签到", text(dialog(), R.id.btn_qiandao));
        assertEquals("已签", text(dialog(), R.id.tv_qd1));
        // A click on the already-signed dialog must award nothing: the total stays at 20.
        click(dialog().findViewById(R.id.btn_qiandao));
        assertEquals(20, user.point);
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServersVersionIsNewer() throws Exception {
        // With the day already signed, no sign-in dialog appears, so the latest dialog is the
        // update offer.
        user.signStatus = "done";
        version("1.0.1");
        open();
        TestServer.waitFor(() -> dialog() != null);
        Dialog update = dialog();
        assertEquals("修复已知问题，提升稳定性", text(update, R.id.tv_content));
        click(update.findViewById(R.id.tv_confirm));
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // The update button queues exactly one DownloadManager request, whose URI is the backend's
        // base URL followed by the apk path.
        assertEquals(backend.url() + "apk/xiangshare.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        click(update.findViewById(R.id.iv_close));
        assertFalse(update.isShowing());

        // Neither of these versions counts as newer, so checkUpdate must raise no dialog and the
        // latest dialog stays the one offered earlier.
        for (String v : new String[]{"1.0.0", "0.9.9"}) {
            version(v);
            home.checkUpdate();
            // the answer is posted to the main thread: wait for it, then let it run
            while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(update, dialog());
        }
    }

    /**
     * Edits the backend's JSON for the home data in place, so the next update check reads the new
     * version.
     */
    private void version(String v) {
        backend.data("home").getAsJsonObject("apkversion").addProperty("version", v);
    }

    @Test
    public void activityTabClaimsADoneTasksBubbleOnceAndExchangesActivity() {
        // "doubling" makes the sign-in task count as done but not yet claimed, which is why its
        // bubble shows and is selected.
        user.signStatus = "doubling";
        user.activity = 9;
        open();
        click(home.findViewById(R.id.rad3));
        View qiandao = home.findViewById(R.id.tv_qiandao);
        TestServer.waitFor(() -> qiandao.isSelected() && ((View) qiandao.getParent()).getVisibility() == View.VISIBLE);
        assertFalse(home.findViewById(R.id.tv_fenxiang).isSelected());
        assertEquals("活跃度：9", text(R.id.tv_huoyuedu_top));

        // At 9 activity the exchange is refused locally with a toast, and nothing reaches the
        // server.
        click(home.findViewById(R.id.tv_duihuan));
        assertEquals("活跃度大于10才能兑换", ShadowToast.getTextOfLatestToast());

        TestServer.settle(backend);
        click(qiandao);
        // Advances the main looper's clock by 4 s so that work the claim click posted with a delay
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Claiming the sign-in task's bubble adds 2 activity: 9 becomes 11. The bubble is then
        // hidden, and task 3 is recorded as claimed.
        TestServer.waitFor(() -> user.activity == 11 && text(R.id.tv_huoyuedu_top).equals("活跃度：11"));
        assertEquals(View.INVISIBLE, ((View) qiandao.getParent()).getVisibility());
        assertTrue(user.activityClaimed.contains(3));

        // The exchange takes 10 activity for 100 points: 11 becomes 1, and points go from 0 to
        // 100.
        click(home.findViewById(R.id.tv_duihuan));
        TestServer.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()) && text(R.id.tv_jinbi).equals("金币：100"));
        assertEquals(1, user.activity);
        assertEquals(100, user.point);
    }

    @Test
    public void activityTabsQqShareCountsTheShareTask() {
        open();
        click(home.findViewById(R.id.rad3));
        TestServer.waitFor(() -> ((View) home.findViewById(R.id.tv_fenxiang).getParent()).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.tv_fenxiang));
        // The share bubble opens a dialog whose button leads to the share choices; qqlay picks QQ.
        click(dialog().findViewById(R.id.btn_fanbei));
        click(dialog().findViewById(R.id.qqlay));

        // QQ's ShareActivity is built from the captured intent, and its result is handed back to
        // home as the system would, which completes the share.
        ShadowActivity.IntentForResult qq = shadowOf(home).getNextStartedActivityForResult();
        Activity qqScreen = Robolectric.buildActivity(ShareActivity.class, qq.intent).setup().get();
        shadowOf(home).receiveResult(qq.intent, shadowOf(qqScreen).getResultCode(), shadowOf(qqScreen).getResultIntent());

        // The share task (id 4) is counted exactly once and pays 10 points.
        TestServer.waitFor(() -> user.taskUsed.getOrDefault(4, 0) == 1);
        assertEquals(10, user.point);
    }

    @Test
    public void mineTabSubmitsADailyTaskThenCollectsItsReward() {
        user.signStatus = "done";
        // Setting taskDay to today makes the seeded taskUsed counts apply to the current day; task
        // 5 has been used 4 times.
        user.taskDay = LocalDate.now().toString();
        user.taskUsed.put(5, 4);
        open();
        click(home.findViewById(R.id.rad4));
        RecyclerView days = home.findViewById(R.id.renwulistivew);
        // The wait for 6 attached rows also guarantees that getChildAt(2) is the video task's row.
        TestServer.waitFor(() -> days.getChildCount() == 6);
        assertEquals("看视频赚金币", row(days, 2, R.id.itemname));
        assertEquals("去完成", row(days, 2, R.id.goduihuan));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_newtask).getVisibility());

        // the fifth video of the day: its coins, then the task waits for its reward
        click(days.getChildAt(2));
        // The fifth video pays 20 points and turns the row into a pending reward, rather than
        // completing it outright.
        TestServer.waitFor(() -> user.point == 20 && "领取奖励".equals(row(days, 2, R.id.goduihuan)));
        assertEquals("恭喜获得 20 金币", text(dialog(), R.id.tv_des));
        click(dialog().findViewById(R.id.btn_fanbei));

        // Claiming the reward adds 50, so 20 becomes 70. A further tap on the completed row leaves
        // 70 unchanged.
        click(days.getChildAt(2));
        TestServer.waitFor(() -> user.point == 70 && "已完成".equals(row(days, 2, R.id.goduihuan)));
        assertEquals("恭喜获得 50 金币", text(dialog(), R.id.tv_des));
        click(days.getChildAt(2));
        assertEquals(70, user.point);
    }

    /**
     * Indexes attached child views rather than adapter positions, so it is only correct while
     * every row is attached, in order.
     */
    private static String row(RecyclerView rv, int i, int id) {
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void mineBannersOpenTheirScreens() {
        user.signStatus = "done";
        open();
        click(home.findViewById(R.id.rad4));
        Banner banner = home.findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The Banner's first child is taken to be its ViewPager; the wait ensures that pages exist
        // before any tap.
        TestServer.waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0);

        tapBanner(pages, 0);
        // Banner 0 opens DaTiShouYeAct, banner 1 opens JiShuiPianAct, banner 2 starts nothing, and
        // banner 3 opens the agreement page in BaseWebActivity.
        assertEquals(DaTiShouYeAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapBanner(pages, 1);
        assertEquals(JiShuiPianAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapBanner(pages, 2);
        assertNull(shadowOf(home).getNextStartedActivity());
        tapBanner(pages, 3);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/xieyi.html", web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));
    }

    /** Pages the banner to position i and taps the page shown. */
    private static void tapBanner(ViewPager pages, int i) {
        // Jumps without animation; the 100 ms idle lets the pager lay out and scroll to the new
        // item before the page is searched for.
        pages.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Pages sit side by side and the pager scrolls to the current one, so the page on screen
        // is the child whose left edge equals scrollX. Child order does not follow positions.
        for (int c = 0; c < pages.getChildCount(); c++) {
            if (pages.getChildAt(c).getLeft() == pages.getScrollX()) {
                click(pages.getChildAt(c));
                return;
            }
        }
        throw new AssertionError("no banner page " + i);
    }

    @Test
    public void activityTabClaimsTheWalkthroughBubbleForItsOwnTask() {
        user.signStatus = "done";
        user.taskDay = LocalDate.now().toString();
        // Task 6 counts as done while the plain video task (tv_kanshipin1) does not, so only the
        // walkthrough bubble may be selected.
        user.taskUsed.put(6, 1); // a walkthrough video watched, no plain video yet
        open();
        click(home.findViewById(R.id.rad3));
        View raiders = home.findViewById(R.id.tv_kanshipin2);
        TestServer.waitFor(() -> raiders.isSelected() && ((View) raiders.getParent()).getVisibility() == View.VISIBLE);
        assertFalse(home.findViewById(R.id.tv_kanshipin1).isSelected());

        TestServer.settle(backend);
        click(raiders);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Claiming the bubble records task 6 as claimed, and the user's activity ends at 2.
        TestServer.waitFor(() -> user.activityClaimed.contains(6));
        assertEquals(2, user.activity);
    }

    @Test
    public void cardBubbleShowsAgainWhenTheCardScreenReturns() {
        user.signStatus = "done";
        // The controller is kept so home can be paused and resumed around the card screen, as the
        // system would do.
        ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
        home = controller.get();
        click(home.findViewById(R.id.rad3));
        View jika = home.findViewById(R.id.tv_jika);
        TestServer.waitFor(() -> ((View) jika.getParent()).getVisibility() == View.VISIBLE);

        // a card picked on the card screen, which answers OK
        click(home.findViewById(R.id.iv_jishuipian));
        // iv_jishuipian starts JiShuiPianAct for a result; that intent is used to build the card
        // screen.
        ShadowActivity.IntentForResult card = shadowOf(home).getNextStartedActivityForResult();
        controller.pause();
        JiShuiPianAct pick = Robolectric.buildActivity(JiShuiPianAct.class, card.intent).setup().get();
        RecyclerView cards = pick.findViewById(R.id.rv);
        TestServer.waitFor(() -> cards.getChildCount() == 2);
        click(cards.getChildAt(0));
        click(pick.findViewById(R.id.btn_confirm));
        TestServer.waitFor(pick::isFinishing);
        // The result code comes from the finished card screen, with no data intent. Resuming
        // afterwards is what must bring the card bubble back.
        shadowOf(home).receiveResult(card.intent, shadowOf(pick).getResultCode(), null);
        controller.resume();

        TestServer.waitFor(() -> jika.getVisibility() == View.VISIBLE && ((View) jika.getParent()).getVisibility() == View.VISIBLE);
    }
}
