/*
 * Robolectric tests for the course screens: a single course, collected courses, my questions, a
 * course set with punch-in, answers and a teacher, and the filtered course list. Each test runs
 * against a fresh Backend and checks the screens together with the User record the backend
 * updates. Screens are built from intents whose extras are given as key/value pairs. Lists are
 * forced through measure and layout so their rows can be read by adapter position. Some tests call
 * HttpRequestClient directly to show that the server itself refuses a repeated finish or punch-in.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.bean.ComData4;
import com.share.xiangshare.bean.DaKaBean;
import com.share.xiangshare.main.fragment.KeChengHuDong;
import com.share.xiangshare.main.fragment.KeChengIntorce;
import com.share.xiangshare.main.fragment.KeChengJiDaKaFragment;
import com.share.xiangshare.main.fragment.KeChengJiFragment;
import com.share.xiangshare.main.fragment.KeChengJiJiangDaFragment;
import com.share.xiangshare.reqbean.ReqDaKaBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {
    /**
     * Started per test; the User from TestServer.login holds the points, collections, comments and
     * punch days that the assertions read.
     */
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
     * extras alternates keys and values: ("itemid", "11") puts itemid=11. An odd count throws
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity the given one started, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads the intent that the given activity started, checks its target class, and builds
        // that class from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static KeChengInfoAct course(String id) {
        return open(KeChengInfoAct.class, "itemid", id, "itemname", "课程" + id, "itemimg", "");
    }

    /**
     * Returns the first attached fragment of the type and fails the test when none is attached.
     * Fragments on unselected tabs count only if the activity has already attached them.
     */
    private static <F extends Fragment> F fragment(FragmentActivity act, Class<F> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * After the adapter is set, measures at an exact width of 480 and an unspecified height, then
     * lays out at that full height. Every row is then laid out, so
     * findViewHolderForAdapterPosition finds each one.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        TestServer.waitFor(() -> rv.getAdapter() != null);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        // Returns null for a row that is not laid out, so this throws unless list() has laid out
        // the view first.
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void waitText(TextView view, String text) {
        TestServer.waitFor(() -> text.equals(view.getText().toString()));
    }

    @Test
    public void watchingTheVideoGivesItsCreditsOnce() {
        KeChengInfoAct act = course("101");
        // Course 101 offers 10 points. The introduction text loads separately, so it gets its own
        // wait.
        waitText(act.jifennum, "可获取积分10");
        TextView intro = fragment(act, KeChengIntorce.class).getView().findViewById(R.id.htmltex);
        TestServer.waitFor(() -> intro.getText().toString().startsWith("跟着老师诵读《三字经》开篇"));

        // leaving before the credits are earned asks first; "继续观看" stays
        act.backimg.performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.buttn2).performClick();
        assertFalse(exit.isShowing());
        assertFalse(act.isFinishing());

        // Progress 1 reports the start of viewing (courseLook gains 101), and progress 100 reports
        // the finish, which pays the 10 points.
        act.videoplaer.progressBar.setProgress(1);
        TestServer.waitFor(() -> user.courseLook.containsKey(101));
        act.videoplaer.progressBar.setProgress(100);
        waitText(act.jifennum, "已获得积分10");
        assertEquals(10, user.point);
        assertEquals("结束观看视频,恭喜获得积分10", ShadowToast.getTextOfLatestToast());
        // and shows in the points history (积分明细)
        JsonObject log = user.pointsLog.get(user.pointsLog.size() - 1);
        assertEquals("观看课程 in 10", log.get("integralName").getAsString() + " " + log.get("inOrOut").getAsString()
                + " " + log.get("integral").getAsInt());

        // a second finish of the same course is refused and gives nothing
        ComData4[] again = new ComData4[1];
        HttpRequestClient client = HttpRequestClient.getInstance();
        // Repeats the finish request directly; a nonzero code is the refusal, and points stay at
        // 10.
        client.toSubscribe(client.getHttpRequestUtils().FINISHSee("101"), DataRequestType.FINSH_SEE, (t, d) -> again[0] = d);
        TestServer.waitFor(() -> again[0] != null);
        assertTrue(again[0].getCode() != 0);
        assertEquals(10, user.point);

        act.backimg.performClick();
        // (waitFor idles the looper: ButterKnife's debounce re-enables clicks for later tests)
        TestServer.waitFor(act::isFinishing);
    }

    @Test
    public void collectedCourseIsListedAndOneTapUncollectsIt() {
        KeChengInfoAct act = course("102");
        // Waiting for the unfavoured label first ensures that the collection status has loaded
        // before the click toggles it.
        waitText(act.soucang, "收藏");
        act.soucang.performClick();
        waitText(act.soucang, "已收藏");
        assertEquals("[102]", user.collectedCourses.toString());

        MyKeChengShouCangAct mine = open(MyKeChengShouCangAct.class);
        RecyclerView rv = list(mine.getWindow().getDecorView(), R.id.listview);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("三字经（下）", text(rv, 0, R.id.itemname));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Tapping the collected row reopens the course; one tap there removes it from the user's
        // collection.
        KeChengInfoAct again = next(mine, KeChengInfoAct.class);
        waitText(again.soucang, "已收藏");
        again.soucang.performClick();
        waitText(again.soucang, "收藏");
        assertTrue(user.collectedCourses.isEmpty());
    }

    @Test
    public void commentIsPostedAndListedInMyQuestions() {
        KeChengInfoAct act = course("101");
        View hudong = fragment(act, KeChengHuDong.class).getView();
        RecyclerView rv = list(hudong, R.id.hudonglist);
        assertEquals(1, rv.getAdapter().getItemCount());

        // An empty comment is refused on the client with a toast, and nothing reaches the backend.
        hudong.findViewById(R.id.surebtn).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(user.courseComments.isEmpty());

        ((EditText) hudong.findViewById(R.id.inputcontent)).setText("读了三遍");
        hudong.findViewById(R.id.surebtn).performClick();
        // The list grows from 1 to 2. list() is called again to lay out the new row, and the new
        // comment shows at position 0 under the user's nickname.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        RecyclerView shown = list(hudong, R.id.hudonglist);
        assertEquals("读了三遍", text(shown, 0, R.id.usercontent));
        assertEquals(user.nickname, text(shown, 0, R.id.username));

        MyTiwenListAct mine = open(MyTiwenListAct.class);
        RecyclerView rows = list(mine.getWindow().getDecorView(), R.id.listview);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("三字经（上）", text(rows, 0, R.id.itemname));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The question row opens its course, passing id 101 as itemid.
        assertEquals("101", shadowOf(mine).getNextStartedActivity().getStringExtra("itemid"));
    }

    @Test
    public void courseSetPunchesInOnceADayAndOpensItsCoursesAndTeacher() {
        KeChengJiInfoAct act = open(KeChengJiInfoAct.class, "itemid", "11", "itemname", "三字经全集", "itemimg", "",
                "rightAge", "3-6岁", "teachnamestr", "王老师", "teacherId", "7", "teacherHeadImgUrl", "");
        waitText(act.teachinfo, "国学讲师");

        View daka = fragment(act, KeChengJiDaKaFragment.class).getView();
        // The punch-in list shows 21 days.
        RecyclerView days = list(daka, R.id.listview);
        assertEquals(21, days.getAdapter().getItemCount());
        Button dakabtn = daka.findViewById(R.id.dakabtn);
        // The first punch changes the button label and opens a dialog; a second tap only shows a
        // toast and records nothing more.
        dakabtn.performClick();
        waitText(dakabtn, "今日已打卡");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, user.punchDays.get(11).size());
        dakabtn.performClick();
        assertEquals("今日已打卡", ShadowToast.getTextOfLatestToast());

        // the server refuses a second punch-in the same day
        ReqDaKaBean req = new ReqDaKaBean();
        req.setCourseSetId(11);
        DaKaBean[] second = new DaKaBean[1];
        HttpRequestClient client = HttpRequestClient.getInstance();
        // The punch-in request repeated directly is refused with a nonzero code, and the user
        // still has one punch day for set 11.
        client.toSubscribe(client.getHttpRequestUtils().DaKa(req), DataRequestType.DaKA, (t, d) -> second[0] = d);
        TestServer.waitFor(() -> second[0] != null);
        assertTrue(second[0].getCode() != 0);
        assertEquals(1, user.punchDays.get(11).size());

        // Tab 2 shows the answers fragment, with 2 questions.
        act.tbHq.getTabAt(2).select();
        RecyclerView answers = list(fragment(act, KeChengJiJiangDaFragment.class).getView(), R.id.listview);
        assertEquals(2, answers.getAdapter().getItemCount());

        RecyclerView courses = list(fragment(act, KeChengJiFragment.class).getView(), R.id.listview);
        // Row 1 of the course list shows the course order and title, and opens course 102.
        assertEquals("2,三字经（下）", text(courses, 1, R.id.itemkechengname));
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("102", shadowOf(act).getNextStartedActivity().getStringExtra("itemid"));

        act.findViewById(R.id.goteachinfo).performClick();
        TeachInfoAct teacher = next(act, TeachInfoAct.class);
        waitText(teacher.teachtouxian, "国学讲师");
        assertEquals("王老师", teacher.teachname.getText().toString());
        assertTrue(teacher.teachinfo.getText().toString().startsWith("从事少儿国学教育"));
    }

    @Test
    public void moreCoursesFilterBySortAgeCategoryAndSearchText() {
        MoreKeChengAct act = open(MoreKeChengAct.class);
        RecyclerView rv = list(act.getWindow().getDecorView(), R.id.listview);
        assertEquals(6, rv.getAdapter().getItemCount());

        act.leibielay.performClick();
        // Item 2 in the category dialog narrows the 6 courses to 2. The list is laid out again
        // before reading rows because the adapter contents changed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitText(act.leibie, "科学探索");
        TestServer.waitFor(() -> act.listview.getAdapter().getItemCount() == 2);
        rv = list(act.getWindow().getDecorView(), R.id.listview);
        assertEquals("太阳系漫游", text(rv, 0, R.id.itemname));
        assertEquals("会变色的水", text(rv, 1, R.id.itemname));

        act.paixu.performClick();
        // Item 2 in the sort dialog orders by lowest points, so the list's first course changes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestServer.waitFor(() -> "会变色的水".equals(act.data.get(0).getCourseTitle()));
        assertEquals("积分最低", act.paixu.getText().toString());

        act.agelay.performClick();
        // Age item 1 matches none of the two courses; item 0 restores both.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestServer.waitFor(() -> act.listview.getAdapter().getItemCount() == 0);
        act.agelay.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestServer.waitFor(() -> act.listview.getAdapter().getItemCount() == 2);

        // The search text, combined with the active filters, leaves one course. Its row shows its
        // age range and points and opens course 202.
        act.seachedit.setText("太阳");
        act.findViewById(R.id.doseach).performClick();
        TestServer.waitFor(() -> act.listview.getAdapter().getItemCount() == 1);
        rv = list(act.getWindow().getDecorView(), R.id.listview);
        assertEquals("10-12岁", text(rv, 0, R.id.agetex));
        assertEquals("25积分", text(rv, 0, R.id.jifentex));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("202", shadowOf(act).getNextStartedActivity().getStringExtra("itemid"));
    }

    /** A row the list draws again (as on reuse) shows its own replies once. */
    @Test
    public void commentRowDrawnAgainShowsItsRepliesOnce() {
        View hudong = fragment(course("101"), KeChengHuDong.class).getView();
        RecyclerView rv = list(hudong, R.id.hudonglist);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);

        // Binding position 0 again into the same holder must leave one reply view, not add
        // another.
        rv.getAdapter().bindViewHolder(row, 0);

        ViewGroup replies = row.itemView.findViewById(R.id.childcommlay);
        assertEquals(1, replies.getChildCount());
        assertEquals("真棒，坚持每天读一读。", ((TextView) replies.getChildAt(0).findViewById(R.id.usercontent)).getText().toString());
    }

    /** A question row reused for the next question shows only that question's answers. */
    @Test
    public void questionRowReusedForAnotherQuestionShowsOnlyItsAnswers() {
        KeChengJiInfoAct act = open(KeChengJiInfoAct.class, "itemid", "11", "itemname", "三字经全集", "itemimg", "",
                "rightAge", "3-6岁", "teachnamestr", "王老师", "teacherId", "7", "teacherHeadImgUrl", "");
        act.tbHq.getTabAt(2).select();
        RecyclerView rv = list(fragment(act, KeChengJiJiangDaFragment.class).getView(), R.id.listview);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);

        // Binding row 0's holder to position 1 must replace the first question's answers with the
        // second question's single answer.
        rv.getAdapter().bindViewHolder(row, 1);

        ViewGroup answers = row.itemView.findViewById(R.id.comlay);
        assertEquals(1, answers.getChildCount());
        assertEquals("三岁以上就可以跟读了。", ((TextView) answers.getChildAt(0).findViewById(R.id.usercontent)).getText().toString());
    }

    /** The course screen's live progress polling threads. */
    private static Set<Thread> pollingThreads() {
        // Scans every thread in the JVM, since KeChengInfoAct.TimeThread2 instances are not
        // otherwise reachable from the test.
        Set<Thread> live = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof KeChengInfoAct.TimeThread2 && t.isAlive()) live.add(t);
        }
        return live;
    }

    @Test
    public void oneProgressPollRunsWhileTheCourseScreenLives() {
        // Threads still alive from earlier tests are recorded first and removed below, so only
        // this screen's threads are counted.
        Set<Thread> before = pollingThreads();
        ActivityController<KeChengInfoAct> screen = Robolectric.buildActivity(KeChengInfoAct.class,
                new Intent().putExtra("itemid", "103").putExtra("itemname", "课程103").putExtra("itemimg", "")).setup();
        KeChengInfoAct act = screen.get();
        waitText(act.jifennum, "可获取积分15");
        // Clearing the label and waiting for it again proves that the resume caused a fresh load;
        // after that, only one new polling thread may be alive.
        act.jifennum.setText("");
        screen.pause().resume();
        waitText(act.jifennum, "可获取积分15");
        Set<Thread> polling = pollingThreads();
        polling.removeAll(before);
        assertEquals(1, polling.size());

        // Destroying the screen must end its polling thread; the wait fails if it keeps running.
        screen.pause().stop().destroy();
        TestServer.waitFor(() -> polling.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void startIsReportedWhenTheFirstSampleIsPastOne() {
        KeChengInfoAct act = course("103");
        waitText(act.jifennum, "可获取积分15");
        // A first progress sample of 5, not 1, must still report the start of viewing.
        act.videoplaer.progressBar.setProgress(5);
        TestServer.waitFor(() -> user.courseLook.containsKey(103));
    }

    @Test
    public void recreatedCourseScreensKeepTheirTabsAndCourse() {
        Intent course = new Intent().putExtra("itemid", "101").putExtra("itemname", "课程101").putExtra("itemimg", "");
        ActivityController<KeChengInfoAct> info = Robolectric.buildActivity(KeChengInfoAct.class, course).setup();
        // recreate() rebuilds the activity from its saved state, so the course id and the
        // fragments must survive without a new intent.
        info.recreate();
        TextView intro = fragment(info.get(), KeChengIntorce.class).getView().findViewById(R.id.htmltex);
        TestServer.waitFor(() -> intro.getText().toString().startsWith("跟着老师诵读《三字经》开篇"));
        View hudong = fragment(info.get(), KeChengHuDong.class).getView();
        assertEquals(1, list(hudong, R.id.hudonglist).getAdapter().getItemCount());
        ((EditText) hudong.findViewById(R.id.inputcontent)).setText("读了三遍");
        hudong.findViewById(R.id.surebtn).performClick();
        TestServer.waitFor(() -> user.courseComments.size() == 1);

        Intent courseSet = new Intent().putExtra("itemid", "11").putExtra("itemname", "三字经全集").putExtra("teacherId", "7");
        ActivityController<KeChengJiInfoAct> set = Robolectric.buildActivity(KeChengJiInfoAct.class, courseSet).setup();
        set.get().tbHq.getTabAt(2).select();
        // The course set is recreated with tab 2 selected; its answers, punch-in days, punch-in
        // and course list must all still work afterwards.
        set.recreate();
        KeChengJiInfoAct act = set.get();
        assertEquals(2, list(fragment(act, KeChengJiJiangDaFragment.class).getView(), R.id.listview).getAdapter().getItemCount());
        View daka = fragment(act, KeChengJiDaKaFragment.class).getView();
        assertEquals(21, list(daka, R.id.listview).getAdapter().getItemCount());
        daka.findViewById(R.id.dakabtn).performClick();
        TestServer.waitFor(() -> user.punchDays.containsKey(11));
        act.tbHq.getTabAt(0).select();
        RecyclerView courses = list(fragment(act, KeChengJiFragment.class).getView(), R.id.listview);
        assertEquals("2,三字经（下）", text(courses, 1, R.id.itemkechengname));
    }
}
