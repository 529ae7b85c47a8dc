/*
 * Checks that the notice list marks unread notices, and that opening one through the detail screen
 * records it as read on the backend. Each test starts its own backend and stops it afterwards.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Notices: unread ones are marked; opening one reads it. */
@RunWith(RobolectricTestRunner.class)
public class NoticesListActTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void openingANoticeMarksItRead() {
        User u = TestServer.login(backend);
        ActivityController<NoticesListAct> list = Robolectric.buildActivity(NoticesListAct.class).setup();
        NoticesListAct act = list.get();
        // Both notices of the fresh user start unread, so each row shows the red_notice mark.
        TestServer.waitFor(() -> act.rv.getChildCount() == 2);
        assertEquals(View.VISIBLE, act.rv.getChildAt(0).findViewById(R.id.red_notice).getVisibility());
        assertEquals(View.VISIBLE, act.rv.getChildAt(1).findViewById(R.id.red_notice).getVisibility());

        act.rv.getChildAt(0).performClick();
        // The detail screen is built from the intent the list started. Its content and reply come
        // from the first notice, and opening it sends the read to the backend, seen as n1 in
        // readNotices.
        Intent next = shadowOf(act).getNextStartedActivity();
        NoticeDetailAct detail = Robolectric.buildActivity(NoticeDetailAct.class, next).setup().get();
        assertEquals("福利商城上新：视频会员月卡", detail.tv_content.getText().toString());
        assertEquals("感谢支持，月卡已可兑换。", detail.tv_reply.getText().toString());
        TestServer.waitFor(() -> u.readNotices.contains("n1"));

        // Pausing and resuming the list makes it reload. After that only the first row loses its
        // mark, and the second stays unread.
        list.pause().resume();
        TestServer.waitFor(() -> act.rv.getChildAt(0).findViewById(R.id.red_notice).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, act.rv.getChildAt(1).findViewById(R.id.red_notice).getVisibility());
    }

    @Test
    public void detailWithoutANoticeCloses() {
        // Built with no extras, the detail screen has no notice to show and finishes during setup.
        NoticeDetailAct detail = Robolectric.buildActivity(NoticeDetailAct.class).setup().get();
        assertTrue(detail.isFinishing());
    }
}
