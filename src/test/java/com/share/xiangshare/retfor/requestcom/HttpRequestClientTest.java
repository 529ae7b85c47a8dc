/*
 * Runs HttpRequestClient calls against a local backend from TestServer, which starts fresh before
 * each test and stops after it. The call helper subscribes through toSubscribe and blocks until
 * one callback fires: data goes to slot 0, the failure message to slot 1. Login and user-info
 * requests are then checked against the backend's own user maps. Stopping the backend checks the
 * network-failure message and its toast.
 */
package com.share.xiangshare.retfor.requestcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.bean.LoginBean;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestClientTest {
    /**
     * The token that GetUserInfo sends is read from preferences in this context, so tests set it
     * through PreferencesUtils.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Subscribes as the screens do; answers {data, failure message}. */
    private <T> Object[] call(Observable<T> request) {
        Object[] answer = new Object[2];
        HttpRequestClient.getInstance().toSubscribe(request, DataRequestType.COMM_TWO, new HttpListener<T>() {
            @Override
            public void onSuccess(DataRequestType type, T data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(DataRequestType type, String msg, int code) {
                answer[1] = msg;
            }
        });
        // Waits until either callback has filled its slot, so a request that neither succeeds nor
        // fails would hang here.
        TestServer.waitFor(() -> answer[0] != null || answer[1] != null);
        return answer;
    }

    private LoginBean login(String uuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("channel", "official");
        map.put("device", "android");
        // Slot 0 is null when the request failed, so a failed login makes the cast return null.
        return (LoginBean) call(HttpRequestClient.getInstance().getHttpRequestUtils().TelLogin(map))[0];
    }

    private UserInfoBean userInfo() {
        return (UserInfoBean) call(HttpRequestClient.getInstance().getHttpRequestUtils().GetUserInfo())[0];
    }

    @Test
    public void telLoginAnswersTokenAndUserId() {
        LoginBean login = login("device-1");

        assertEquals(200, login.getStatus());
        User user = backend.usersByToken.get(login.getResponseBody().getToken());
        assertEquals(user.id, login.getResponseBody().getUserId());
        assertEquals("device-1", user.uuid);
    }

    @Test
    public void userInfoAnswersTheUserOfTheStoredToken() {
        login("device-1");
        // Logging in two devices makes the stored token belong to the second user, so a reply with
        // the first user would fail.
        LoginBean login = login("device-2");
        PreferencesUtils.putString(context, "token", login.getResponseBody().getToken());

        UserInfoBean info = userInfo();

        assertEquals(200, info.getStatus());
        User user = backend.users.get(login.getResponseBody().getUserId());
        assertEquals(user.id, info.getResponseBody().getUserId());
        assertEquals(user.nickname, info.getResponseBody().getNickname());

        // For an unknown token the reply still comes through onSuccess with a non-200 status and
        // no body, since info here is slot 0 and is not null.
        PreferencesUtils.putString(context, "token", "unknown");
        info = userInfo();

        assertNotEquals(200, info.getStatus());
        assertNull(info.getResponseBody());
    }

    @Test
    public void noServerGivesTheNetworkErrorMessage() {
        // Stopping the server first makes the connection itself fail. The listener then gets the
        // message, and the same text is toasted.
        backend.stop();

        Object[] answer = call(HttpRequestClient.getInstance().getHttpRequestUtils().GetUserInfo());

        assertNull(answer[0]);
        assertEquals("网络连接异常", answer[1]);
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }
}
