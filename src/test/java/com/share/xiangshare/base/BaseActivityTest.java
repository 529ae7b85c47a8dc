/*
 * Robolectric tests that open BaseWebActivity with a url and title and drive BaseActivity's share
 * dialog, result handling and AppManager. shares records each call of a listener given to
 * showShare, so its size tells whether a share result got through. QQ answers are played back with
 * receiveResult, and WeChat answers by delivering a response to WXEntryActivity through
 * WeChat.answer.
 */
package com.share.xiangshare.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.guaishou.fulixingqiu.wxapi.WXEntryActivity;
import com.share.xiangshare.R;
import com.share.xiangshare.weiconfig.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** BaseActivity's share dialog, activity results and AppManager, on the in-app web page screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Filled by share listeners; JUnit makes a new test instance per method, so it starts empty in
     * each test.
     */
    private final List<String> shares = new ArrayList<>();

    private BaseWebActivity open() {
        // Extras for the web screen; setup takes it through create, start and resume.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/").putExtra("title", "活动");
        return Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
    }

    private Dialog share(BaseActivity screen) {
        // showShare must open its dialog at once; getLatestDialog finds it, and the assertion
        // fails the test if the dialog is not showing.
        screen.showShare(() -> shares.add("shared"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void qqShareReachesTheScreensListener() {
        BaseWebActivity screen = open();
        Dialog dialog = share(screen);

        // Tapping the QQ item closes the dialog and starts the QQ share screen for a result.
        dialog.findViewById(R.id.qqlay).performClick();

        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult qq = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), qq.intent.getComponent().getClassName());
        assertEquals("福利星球", qq.intent.getStringExtra("title"));
        // Runs the QQ share screen itself; it finishes at once, and its result code and intent are
        // handed back to the web screen.
        Activity qqScreen = Robolectric.buildActivity(ShareActivity.class, qq.intent).setup().get();
        assertTrue(qqScreen.isFinishing());
        shadowOf(screen).receiveResult(qq.intent, shadowOf(qqScreen).getResultCode(), shadowOf(qqScreen).getResultIntent());

        // Exactly one listener call shows the result reached the screen's listener once.
        assertEquals(1, shares.size());
    }

    @Test
    public void weChatShareResultReachesTheScreenThroughShareEvent() {
        ShadowSettings.setCanDrawOverlays(false);
        BaseWebActivity screen = open();
        Dialog dialog = share(screen);

        dialog.findViewById(R.id.weixinlay).performClick();

        assertFalse(dialog.isShowing());
        // WeChat is not installed here: the user is told, and a test plays WeChat's answer
        assertTrue(ShadowToast.shownToastCount() > 0);
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // WeChat.answer delivers the response to WXEntryActivity, which has finished once the
        // looper runs.
        Activity entry = WeChat.answer(cancelled, WXEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        // A cancelled answer reaches no listener.
        assertEquals(0, shares.size());

        // new Resp() keeps errCode 0, the success code, so this answer calls the listener once.
        entry = WeChat.answer(new SendMessageToWX.Resp(), WXEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.isFinishing());
        assertEquals(1, shares.size());
    }

    @Test
    public void appExitFinishesEveryScreenHeld() {
        BaseWebActivity first = open();
        BaseWebActivity second = open();

        // AppExit, called on one screen, finishes every activity AppManager holds, including the
        // earlier one.
        AppManager.getAppManager().AppExit(second);

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    /**
     * Records the request and result codes in order, two entries per result; it is public static
     * with a default constructor so the fragment manager can create it.
     */
    public static class ResultFragment extends Fragment {
        final List<Integer> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(requestCode);
            results.add(resultCode);
        }
    }

    @Test
    public void fragmentStartedForAResultReceivesIt() {
        BaseWebActivity screen = open();
        ResultFragment fragment = new ResultFragment();
        screen.getSupportFragmentManager().beginTransaction().add(fragment, "result").commitNow();

        // The request goes through the host activity, and the fragment must get back 0x1000 and
        // RESULT_OK unchanged.
        fragment.startActivityForResult(new Intent(screen, BaseWebActivity.class), 0x1000);
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent());

        assertEquals(2, fragment.results.size());
        assertEquals(0x1000, (int) fragment.results.get(0));
        assertEquals(Activity.RESULT_OK, (int) fragment.results.get(1));
    }

    @Test
    public void cancelledQqShareReachesNeitherTheScreenNorItsFragment() {
        BaseWebActivity screen = open();
        // A BaseFragment added to the same screen opens its own share dialog with its own
        // listener.
        BaseFragment fragment = new BaseFragment();
        screen.getSupportFragmentManager().beginTransaction().add(fragment, "share").commitNow();
        // The screen's dialog is opened and dismissed first, so both the screen and the fragment
        // have a listener registered.
        share(screen).dismiss();
        fragment.showShare(() -> shares.add("fragment"));

        ShadowDialog.getLatestDialog().findViewById(R.id.qqlay).performClick();
        Intent qq = shadowOf(screen).getNextStartedActivityForResult().intent;
        // QQ answers that the user cancelled
        shadowOf(screen).receiveResult(qq, Activity.RESULT_CANCELED, null);

        // Neither listener runs for a cancelled result.
        assertEquals(0, shares.size());
    }
}
