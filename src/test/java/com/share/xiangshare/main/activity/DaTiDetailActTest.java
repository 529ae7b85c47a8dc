/*
 * Drives the quiz round screen under Robolectric against the in-process test backend. The RxJava
 * computation scheduler is swapped for a TestScheduler, so the per-question countdown moves only
 * when a test advances it. Each test logs a user in and opens the screen with a category id and
 * the user's coins. It then steps the virtual clock one second at a time, draining the main looper
 * after each tick. Result popups are found through the application shadow's latest popup window,
 * and coin totals are checked both on screen and on the backend's User. The scheduler handler must
 * be installed before the activity is built, and teardown resets it and stops the server.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.DaTiResult;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.LocalDate;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** A timed quiz round: answers coloured, graded by the server, coins claimed, doubled, replayed. */
@RunWith(RobolectricTestRunner.class)
public class DaTiDetailActTest {
    /** The countdown's clock (Rx interval timers run on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        // Robolectric then reports overlay permission as denied, so any check of it takes the
        // denied branch.
        ShadowSettings.setCanDrawOverlays(false);
        // Installed before any activity is built, so every Rx interval created by the round is
        // scheduled on clock and never fires in real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        backend = TestServer.start();
        user = TestServer.login(backend);
        // The expected totals in the first test are built on this start: 150 + 20 = 170, then 170
        // + 40 = 210.
        user.point = 150;
    }

    @After
    public void tearDown() {
        // Resetting keeps the TestScheduler handler from reaching other test classes run in the
        // same JVM.
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** Opened as the quiz home opens it. */
    private DaTiDetailAct open(int category) {
        // The replay intent at the end of the first test carries these same two extras: "id" is
        // the category and "point" the coins.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaTiDetailAct.class)
                .putExtra("id", category).putExtra("point", user.point);
        // setup() runs create, start and resume, so the round has already asked for its first
        // question when this returns.
        return Robolectric.buildActivity(DaTiDetailAct.class, intent).setup().get();
    }

    /** Waits until the question is on screen and its countdown shows 9. */
    private void showing(DaTiDetailAct screen, String title) {
        // Each poll runs only actions already due on the virtual clock without moving time; the
        // title and a "9" together mean the question is shown and its countdown has started.
        TestServer.waitFor(() -> {
            clock.triggerActions();
            return title.equals(screen.tv_question.getText().toString()) && "9".equals(screen.tv_time.getText().toString());
        });
    }

    private void seconds(int n) {
        // Idling after each one-second step lets main-thread work posted by that tick run before
        // the next tick fires.
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int background(TextView option) {
        // This requires the option background to be a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        return ((GradientDrawable) option.getBackground()).getColor().getDefaultColor();
    }

    private static View popup(String content) {
        // Right after a click the latest popup can still be the previous one, so this polls until
        // tv_content holds the expected message.
        TestServer.waitFor(() -> {
            PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pw != null && content.equals(text(pw.getContentView(), R.id.tv_content));
        });
        // The popup is looked up again after the wait rather than reusing the one seen inside the
        // lambda.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aRoundIsGradedAndItsCoinsClaimedDoubledOnceAndReplayed() throws Exception {
        DaTiDetailAct screen = open(1);
        showing(screen, "一年有几个月？");
        assertEquals("第1题", screen.tv_question_num.getText().toString());
        // Picking B turns its text white and adds a right-hand compound drawable, which is index 2
        // of getCompoundDrawables.
        screen.tv_b.performClick();
        assertEquals(Color.WHITE, screen.tv_b.getCurrentTextColor());
        assertNotNull(screen.tv_b.getCompoundDrawables()[2]);
        seconds(1);
        // Once an answer is picked, the countdown reads 3 a second later, and three more seconds
        // bring the next question.
        assertEquals("3", screen.tv_time.getText().toString());
        seconds(3);

        showing(screen, "水在标准大气压下多少度沸腾？");
        screen.tv_c.performClick();
        // Picking C on this question gives C the colour 0xFFE83A3A and A the colour 0xFF2EB85C.
        assertEquals(0xFFE83A3A, background(screen.tv_c));
        assertEquals(0xFF2EB85C, background(screen.tv_a));
        seconds(4);
        showing(screen, "一周有几天？");
        screen.tv_c.performClick();
        seconds(4);

        // Two of the three answers count as right here and the reward reads "+ 20"; the timeout
        // test gets 0 right and "+ 0".
        View result = popup("恭喜您，答对2题");
        assertEquals("+ 20", text(result, R.id.tv_jinbi));
        result.findViewById(R.id.tv_btn_1).performClick();
        View claimed = popup("恭喜您!成功领取20个金币哦");
        // Claiming credits the server's user, 150 + 20 = 170, and the screen's coin label shows
        // the same total.
        assertEquals(170, user.point);
        assertEquals("170", screen.tv_jinbi.getText().toString());
        assertEquals("翻倍领取X2", text(claimed, R.id.tv_btn_1));

        // The same button now offers the doubled claim; it adds 40, taking 170 to 210.
        claimed.findViewById(R.id.tv_btn_1).performClick();
        View doubled = popup("恭喜您!奖励翻倍了，获得40个金币");
        assertEquals(210, user.point);
        assertEquals("210", screen.tv_jinbi.getText().toString());
        // A finished round uses one unit of the day's stamina.
        assertEquals(1, user.quizUsed);

        // A second claim for the same result id, posted straight through the app's client, is
        // refused with the already-claimed message, and the balance stays 210.
        BaseEntity<DaTiResult> again = HttpRequestClient.getInstance().getHttpRequestUtils()
                .postLingqu(Collections.singletonMap("questionResultId", user.quizResults.keySet().iterator().next()))
                .blockingFirst();
        assertEquals("金币已领取", again.getMessage());
        assertEquals(210, user.point);

        // The doubled popup's button replays the round: the screen finishes and starts itself
        // again with the same category and the updated coins.
        doubled.findViewById(R.id.tv_btn_1).performClick();
        assertTrue(screen.isFinishing());
        Intent replay = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, replay.getIntExtra("id", 0));
        assertEquals(210, replay.getIntExtra("point", 0));
    }

    @Test
    public void unansweredQuestionsTimeOutAndScoreNothing() {
        DaTiDetailAct screen = open(3);
        showing(screen, "地球绕太阳一周约需多久？");
        // Nine seconds with no pick lets each countdown run out, and the round moves on by itself.
        seconds(9);
        showing(screen, "植物进行光合作用需要什么？");
        seconds(9);
        showing(screen, "人体最大的器官是？");
        seconds(9);

        View result = popup("恭喜您，答对0题");
        assertEquals("+ 0", text(result, R.id.tv_jinbi));
    }

    @Test
    public void noStaminaLeftClosesTheRound() {
        // Today's date with 5 used leaves no stamina, so opening the round closes it straight away
        // with a toast.
        user.quizDay = LocalDate.now().toString();
        user.quizUsed = 5;
        DaTiDetailAct screen = open(2);
        TestServer.waitFor(screen::isFinishing);
        // The reader is shared with the home-screen test and takes the text from the toast view's
        // message TextView.
        assertEquals("体力值不足", DaTiShouYeActTest.toast());
    }

    @Test
    public void aQuestionSentWithoutItsAnswerMarksThePickOnly() {
        // This strips "answer" from the first question of category index 2 in the backend data
        // before the screen fetches it; that category is opened as id 3 below.
        backend.data("quiz").getAsJsonArray("categories").get(2).getAsJsonObject()
                .getAsJsonArray("questions").get(0).getAsJsonObject().remove("answer");
        DaTiDetailAct screen = open(3);
        showing(screen, "地球绕太阳一周约需多久？");
        TestServer.click(screen.tv_a);
        // With no answer to compare against, the picked option A still takes 0xFFE83A3A.
        assertEquals(0xFFE83A3A, background(screen.tv_a));
    }
}
