/*
 * Checks WeChat binding through WXEntryActivity, with a TestServer backend and a logged-in user
 * set up before each test. WeChat.answer plays WeChat's reply, and each test waits for the entry
 * activity to finish before checking the user's wxBind flag on the backend and the latest toast. A
 * denied reply must leave the account unbound. A reply for an account already bound must produce
 * the already-bound toast.
 */
package com.share.xiangshare.weiconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.guaishou.fulixingqiu.wxapi.WXEntryActivity;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** WeChat login: the code WeChat returns binds the user's WeChat account on the backend. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        // The overlay permission is reported as not granted for the whole test.
        ShadowSettings.setCanDrawOverlays(false);
        backend = TestServer.start();
        user = TestServer.login(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a successful auth reply with the given code and the state wx_bind.
     */
    private static SendAuth.Resp authorised(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wx_bind";
        return resp;
    }

    private static String toast() {
        // Reads the text from the toast's message view, which covers toasts built with a view of
        // their own.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void loginCodeBindsTheUsersWeChat() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // No WeChat app exists in Robolectric, so this only toasts. The reply is then played by
        // WeChat.answer.
        WxShareAndLoginUtils.WxLogin(screen);
        assertEquals("您还没有安装微信", toast());

        Activity entry = WeChat.answer(authorised("wx-code-1"), WXEntryActivity.class);
        // The entry activity finishes once the bind request is done, so waiting on that orders the
        // checks after the backend call.
        TestServer.waitFor(entry::isFinishing);

        assertTrue(user.wxBind);
        assertEquals("微信绑定成功", toast());
    }

    @Test
    public void refusedOrDeniedBindChangesNothing() {
        // A denied reply has no code. The entry activity is already finishing when built, and no
        // bind happens.
        SendAuth.Resp denied = authorised(null);
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(WeChat.answer(denied, WXEntryActivity.class).isFinishing());
        assertFalse(user.wxBind);

        // Marking the user bound beforehand makes the next code answer with the already-bound
        // message.
        user.wxBind = true;
        Activity entry = WeChat.answer(authorised("wx-code-2"), WXEntryActivity.class);
        TestServer.waitFor(entry::isFinishing);
        assertEquals("已绑定微信", toast());
    }
}
