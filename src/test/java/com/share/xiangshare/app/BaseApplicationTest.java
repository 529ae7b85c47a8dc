/*
 * Robolectric tests of BaseApplication. One test calls the default uncaught exception handler and
 * checks that the crash screen starts. The other logs in against a test Backend, fetches user
 * info, stores it in the static userInfoBean and checks loadType's slot lookup. The static state
 * it changes, userInfoBean and the video counter preference, is reset at the end.
 */
package com.share.xiangshare.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.bean.LoginBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.activity.MyCrashAct;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void uncaughtCrashOpensTheCrashScreen() {
        // Calls the installed handler directly instead of throwing, so the test thread survives
        // while the handler's reaction is observed.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());

        // The started intent is read from the application's shadow, which records activities
        // started from the application.
        Intent next = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        assertEquals(MyCrashAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loadTypeGivesTheUsersAdSlotsOfAStyle() {
        BaseApplication app = BaseApplication.getInstance();
        // With no user info, loadType gives null.
        BaseApplication.userInfoBean = null;
        assertNull(app.loadType("信息流"));

        Backend backend = TestServer.start();
        // The backend is stopped in finally, even when a wait times out.
        try {
            HttpRequestClient client = HttpRequestClient.getInstance();
            Map<String, Object> map = new HashMap<>();
            map.put("uuid", "device-1");
            LoginBean[] login = new LoginBean[1];
            // Logging in by device uuid returns the token GetUserInfo needs, so the token is
            // stored before that second request.
            client.toSubscribe(client.getHttpRequestUtils().TelLogin(map), DataRequestType.COMM_TWO, (t, data) -> login[0] = data);
            // The callback runs on the main looper, so waitFor idles it until the array is filled.
            TestServer.waitFor(() -> login[0] != null);
            PreferencesUtils.putString(app, "token", login[0].getResponseBody().getToken());
            UserInfoBean[] info = new UserInfoBean[1];
            client.toSubscribe(client.getHttpRequestUtils().GetUserInfo(), DataRequestType.GET_USERINFO, (t, data) -> info[0] = data);
            TestServer.waitFor(() -> info[0] != null);
            // loadType reads the static user info, so the test sets it by hand from the fetched
            // answer.
            BaseApplication.userInfoBean = info[0].getResponseBody();
        } finally {
            backend.stop();
        }

        // These lookups run after the backend stopped and use only the stored user info.
        Map<String, String> feed = app.loadType("信息流");
        // A style maps the keys ad_ylh and ad_csj to slot ids.
        assertEquals("ylh-feed-1", feed.get("ad_ylh"));
        assertEquals("csj-feed-1", feed.get("ad_csj"));
        assertNull(app.loadType("no-such-style"));
        // a failed video bumps the counter under the style's name: the next slot of that style
        assertEquals("ylh-video-1", app.loadType("全屏视屏").get("ad_ylh"));
        // Counter 1 moves to the second slot and 2 wraps back to the first, so the counter picks
        // among the two slots modulo two.
        SPUtils.getInstance().put("全屏视屏", 1);
        assertEquals("ylh-video-2", app.loadType("全屏视屏").get("ad_ylh"));
        SPUtils.getInstance().put("全屏视屏", 2);
        assertEquals("ylh-video-1", app.loadType("全屏视屏").get("ad_ylh"));
        // Clears the counter and the static user info, so later tests start from the same state.
        SPUtils.getInstance().remove("全屏视屏");
        BaseApplication.userInfoBean = null;
    }
}
