/*
 * Checks the settings screen, the agreement pages, phone login by SMS code and phone binding
 * against a fresh backend per test. The click helper here is shared with MineListsTest and routes
 * through TestServer.click. SMS codes are read back from the backend's record of what it sent, so
 * tests type either the real code or a value built to differ from it.
 */
package com.share.xiangshare.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.MineRoutes;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.data.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the agreements, phone login and phone binding. */
@RunWith(RobolectricTestRunner.class)
public class SetActTest {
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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Package-private so other tests in this package can reuse it. It looks the view up by id on
     * the activity.
     */
    static void click(Activity a, int id) {
        TestServer.click(a.findViewById(id));
    }

    /**
     * Takes the intent the activity last started, checks that it targets cls, then builds and sets
     * up that activity from it. A wrong target therefore fails here rather than later.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void showsTheProfileAndChangesTheNickname() {
        // A mobile on the backend user makes the phone row read as bound, while the WeChat row
        // stays unbound.
        user.mobile = "13800000001";
        SetAct a = Robolectric.buildActivity(SetAct.class).setup().get();
        TestServer.waitFor(() -> text(a, R.id.usernick).equals(user.nickname));
        assertEquals(String.valueOf(user.id), text(a, R.id.tv_userid));
        assertEquals("未绑定", text(a, R.id.weixinbind));
        assertEquals("已绑定", text(a, R.id.telbing));

        click(a, R.id.usernick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nicktex)).setText(" 小明 ");
        // The dialog input carries surrounding spaces, but the screen shows and saves the trimmed
        // name.
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("小明", text(a, R.id.usernick));
        TestServer.waitFor(() -> "小明".equals(user.nickname));
    }

    @Test
    public void opensTheAgreementsAndLogsOutToLogin() {
        SetAct a = Robolectric.buildActivity(SetAct.class).setup().get();
        click(a, R.id.xieyi);
        // This local shadows the user field for the rest of the test.
        UserXieYiAct user = next(a, UserXieYiAct.class);
        assertEquals("用户协议", text(user, R.id.toptitle));
        assertEquals(user.getString(R.string.xieyi_user), text(user, R.id.wenben));
        click(a, R.id.yinshizce);
        UserXieYiAct privacy = next(a, UserXieYiAct.class);
        assertEquals("隐私政策", text(privacy, R.id.itemtitle));
        // backlay finishes the agreement page.
        click(privacy, R.id.backlay);
        assertTrue(privacy.isFinishing());

        // Logging out from settings starts LoginAct. next() fails if anything else is started.
        click(a, R.id.backlogon);
        next(a, LoginAct.class);
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        // The login uses another user's number, so the stored token and id prove the session
        // switched to that user.
        User other = TestServer.login(backend);
        other.mobile = "13900000002";
        LoginAct a = Robolectric.buildActivity(LoginAct.class).setup().get();
        EditText account = a.findViewById(R.id.account);
        // Ten digits are refused before any request is made.
        account.setText("1390000000");
        click(a, R.id.getcode);
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());

        account.setText("13900000002");
        click(a, R.id.getcode);
        TestServer.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = MineRoutes.sms(backend).get("13900000002").getAsString();
        ((EditText) a.findViewById(R.id.codenum)).setText("x" + code);
        // The code typed above has an x in front, so it is wrong whatever was sent. After the
        // failed reply the button is clickable again and the screen stays open.
        click(a, R.id.surebtn);
        TestServer.waitFor(() -> a.findViewById(R.id.surebtn).isClickable());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.codenum)).setText(code);
        click(a, R.id.surebtn);
        TestServer.waitFor(a::isFinishing);
        // The right code finishes the screen and stores the other user's token and id in
        // preferences.
        assertEquals(other.token, PreferencesUtils.getString(a, "token"));
        assertEquals(other.id, PreferencesUtils.getInt(a, "user_id"));
    }

    @Test
    public void bindsAPhoneWithTheCodeSent() {
        SetPhoneAct a = Robolectric.buildActivity(SetPhoneAct.class).setup().get();
        ((EditText) a.findViewById(R.id.zhiname)).setText("13700000003");
        click(a, R.id.getcode);
        TestServer.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = MineRoutes.sms(backend).get("13700000003").getAsString();

        ((EditText) a.findViewById(R.id.code)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed above is chosen to differ from the sent one: 111111 if the real code is
        // 000000, otherwise 000000.
        click(a, R.id.backlogon);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.backlogon).isClickable());
        // The refused attempt leaves the user's mobile empty and the button clickable for another
        // try.
        assertEquals("", user.mobile);

        ((EditText) a.findViewById(R.id.code)).setText(code);
        click(a, R.id.backlogon);
        TestServer.waitFor(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000003", user.mobile);
    }
}
