/*
 * Exercises the quiz home screen against the test backend. It covers the category list, the coin
 * and stamina labels, and the dialog that refills stamina by reward video or by coins. Stamina is
 * set straight on the backend's User, as today's date plus a used count, before the activity
 * starts. Results are read from both the views and the User. Nothing here is timed, so the Rx
 * scheduler is left as it is.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Quiz home: categories, coins and stamina from the server; a category opens its round; stamina refills. */
@RunWith(RobolectricTestRunner.class)
public class DaTiShouYeActTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        // Overlay permission is reported as denied, so checks for it take the denied branch.
        ShadowSettings.setCanDrawOverlays(false);
        backend = TestServer.start();
        user = TestServer.login(backend);
        user.point = 150;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Shared with DaTiDetailActTest: it returns null when no toast has been shown, and otherwise
     * reads android.R.id.message from the toast's view, which needs a toast built with a default
     * view.
     */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private DaTiShouYeAct open(int used) {
        // Dating the count today makes quizUsed apply, and the label shows the rest out of 5: 1
        // used reads "4/5".
        user.quizDay = LocalDate.now().toString();
        user.quizUsed = used;
        DaTiShouYeAct screen = Robolectric.buildActivity(DaTiShouYeAct.class).setup().get();
        // Binding of row 2 means at least three categories have loaded and been laid out.
        TestServer.waitFor(() -> screen.rv.findViewHolderForAdapterPosition(2) != null);
        return screen;
    }

    private static TextView row(DaTiShouYeAct screen, int position) {
        return (TextView) screen.rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void aCategoryOpensItsRoundWithTheCoins() {
        DaTiShouYeAct screen = open(1);
        assertEquals("150", screen.tvJinbi.getText().toString());
        assertEquals("4/5", screen.tv_tilizhi.getText().toString());
        assertEquals("历史文化", row(screen, 1).getText().toString());

        row(screen, 1).performClick();

        Intent round = shadowOf(screen).getNextStartedActivity();
        assertEquals(DaTiDetailAct.class.getName(), round.getComponent().getClassName());
        // Row 1 starts category 2, and the coins travel with it as "point".
        assertEquals(2, round.getIntExtra("id", 0));
        assertEquals(150, round.getIntExtra("point", 0));
    }

    @Test
    public void usedUpStaminaShowsTheDialogAndAVideoGivesOneBack() {
        DaTiShouYeAct screen = open(5);
        row(screen, 0).performClick();

        // With stamina used up, no round starts; there is only a toast and the refill dialog.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("体力值不足", toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog writes the count with spaces ("0 / 5"), while the screen label has none.
        assertEquals("0 / 5", ((TextView) dialog.findViewById(R.id.tv_tilizhi)).getText().toString());

        // A reward video gives back one unit: used goes from 5 to 4, the label shows "1/5", and
        // the dialog closes.
        tapInDialog(R.id.tv_guanggao);

        TestServer.waitFor(() -> "1/5".equals(screen.tv_tilizhi.getText().toString()));
        assertFalse(dialog.isShowing());
        assertEquals(4, user.quizUsed);
    }

    @Test
    public void coinsBuyFullStaminaOnlyWhenSomeIsUsedAndTheySuffice() {
        // 60 coins is below the 100 the exchange needs, so only a toast appears and used stays 2.
        user.point = 60;
        DaTiShouYeAct screen = open(2);
        screen.tv_tilizhi.performClick();
        tapInDialog(R.id.tv_jinbi_duihuan_tili);
        TestServer.waitFor(() -> "金币不足，兑换体力需要100金币".equals(toast()));
        assertEquals(2, user.quizUsed);

        // With 160 coins the exchange takes 100 (160 → 60) and sets used back to 0.
        user.point = 160;
        screen.tv_tilizhi.performClick();
        tapInDialog(R.id.tv_jinbi_duihuan_tili);
        TestServer.waitFor(() -> "5/5".equals(screen.tv_tilizhi.getText().toString()));
        assertEquals("60", screen.tvJinbi.getText().toString());
        assertEquals(60, user.point);
        assertEquals(0, user.quizUsed);

        // With nothing used the exchange is refused by a toast and the coins stay at 60.
        screen.tv_tilizhi.performClick();
        tapInDialog(R.id.tv_jinbi_duihuan_tili);
        assertEquals("您当前不需要增加体力值，快去答题吧！", toast());
        assertEquals(60, user.point);
    }
}
