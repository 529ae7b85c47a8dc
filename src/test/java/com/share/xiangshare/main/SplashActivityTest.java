/*
 * Robolectric tests of startup from the launcher intent: SplashActivity shows the agreement on a
 * first start, asks for any missing permissions, logs the device in with its ANDROID_ID, and hands
 * over to HomeMainActivity. The @Config installs ShadowAppUtils and instruments the blankj utility
 * package, because Robolectric applies shadows only to instrumented classes. setUp grants every
 * permission the manifest requests, so only tests that deny some take the permission path. Login
 * results are checked in the backend's users map and in the preferences the app saved; failures
 * are checked through the toast and the exit count.
 */
package com.share.xiangshare.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.main.fragment.FragmentGongLue2;
import com.share.xiangshare.main.fragment.FragmentHome;
import com.share.xiangshare.main.fragment.FragmentHuoDong;
import com.share.xiangshare.main.fragment.FramentMine;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Startup from the launcher: the agreement on a first start, device login, then the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashActivityTest.ShadowAppUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
public class SplashActivityTest {
    /**
     * Started in setUp and stopped in tearDown. failedLoginShowsTheToastAndExits also stops it
     * mid-test, to simulate a server that never answers.
     */
    private Backend backend;
    /**
     * The same Application instance is used to read preferences, permissions and the launcher
     * intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** AppUtils.exitApp ends the JVM: count the exits instead. */
    @Implements(AppUtils.class)
    public static class ShadowAppUtils {
        /**
         * Volatile because the failed-login exit can happen off the test thread while waitFor
         * polls this count; setUp resets it for each test.
         */
        static volatile int exits;

        @Implementation
        protected static void exitApp() {
            exits++;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = TestServer.start();
        // exits is static, so without this reset counts from earlier tests would carry over.
        ShadowAppUtils.exits = 0;
        ShadowSettings.setCanDrawOverlays(false);
        // Grants every permission the package's manifest requests, so the splash screen goes
        // straight to the agreement or to login.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The device id the splash screen logs in with; the created user's uuid must match it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the launcher activity and returns the screen it goes on to, built as the system would. */
    private HomeMainActivity startToHome(SplashActivity splash) {
        // Waits until the splash screen finishes, checks that it started HomeMainActivity, and
        // builds that activity from the same intent.
        TestServer.waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
    }

    private SplashActivity launch() {
        // Resolving the launcher intent through the package manager also checks that the manifest
        // makes SplashActivity the launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstStartShowsTheAgreementThenLogsTheDeviceInToTheFourTabs() throws Exception {
        SplashActivity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals("file:android_asset/xieyi.html", shadowOf((WebView) agreement.findViewById(R.id.comwebviw)).getLastLoadedUrl());
        assertTrue(app.getAssets().open("xieyi.html").available() > 0);
        // No login may happen before the agreement is accepted, so the backend still has no users
        // here.
        assertTrue(backend.users.isEmpty());

        // buttn2 accepts the agreement, which starts the device login.
        agreement.findViewById(R.id.buttn2).performClick();
        HomeMainActivity home = startToHome(splash);
        // Exactly one user exists at this point, so the first value is the one just created.
        User u = backend.users.values().iterator().next();
        assertEquals("device-1", u.uuid);
        // The saved token, user id, is_first flag and cached user info must all match that new
        // user.
        assertEquals(u.token, PreferencesUtils.getString(app, "token"));
        assertEquals(u.id, PreferencesUtils.getInt(app, "user_id"));
        assertTrue(PreferencesUtils.getBoolean(app, "is_first"));
        assertTrue(SPUtils.getInstance().getString("key_userinfo").contains(u.nickname));

        // Four tabs, in this order, with the second labelled as the guides tab.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.packpage_vPager)).getAdapter();
        assertEquals(4, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof FragmentHome);
        assertTrue(tabs.getItem(1) instanceof FragmentGongLue2);
        assertTrue(tabs.getItem(2) instanceof FragmentHuoDong);
        assertTrue(tabs.getItem(3) instanceof FramentMine);
        assertEquals("攻略", ((TextView) home.findViewById(R.id.rad2)).getText().toString());
    }

    @Test
    public void permissionsNotYetGrantedAreAskedForBeforeTheAgreement() {
        // Denying these makes the splash screen request permissions before showing any dialog.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // The request is started from the application context, so the shadow application, not the
        // splash activity, records it.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertNotNull(app.getPackageManager().resolveActivity(ask, 0));
        Activity asking = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int[] is all zeros, and zero is PERMISSION_GRANTED, so this reports every
        // permission as granted.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterStartSkipsTheAgreement() {
        // is_first already set marks a later start, so no agreement dialog is shown.
        PreferencesUtils.putBoolean(app, "is_first", true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        startToHome(splash);
        // The login still runs and creates one user, whose token ends up in preferences.
        assertEquals(1, backend.users.size());
        assertEquals(backend.users.values().iterator().next().token, PreferencesUtils.getString(app, "token"));
    }

    @Test
    public void failedLoginShowsTheToastAndExits() {
        PreferencesUtils.putBoolean(app, "is_first", true);
        // a device without an id: no login is tried
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        SplashActivity splash = launch();
        assertEquals(1, ShadowAppUtils.exits);
        assertEquals("登录失败，请重新登录", toast());
        assertTrue(backend.users.isEmpty());

        // no answer from the server: the toast, then the exit 3 s later
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        backend.stop();
        splash = launch();
        // With the backend stopped, the exit comes later, so the test must wait for the count to
        // reach 2; no home screen is started.
        TestServer.waitFor(() -> ShadowAppUtils.exits == 2);
        assertEquals("登录失败，请重新登录", toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static String toast() {
        // Reads the text from the toast's own view by the platform message id; this throws if the
        // latest toast has no view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void deniedPermissionsGoOnToTheAgreementOnReturnFromTheSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Activity asking = Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // Every entry is PERMISSION_DENIED, so the request fails and the splash screen shows its
        // AlertDialog.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        // Pressing the positive button and then pausing and resuming the splash screen plays out a
        // trip to the settings and back. The resume is what must bring up the agreement.
        TestServer.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        splash.pause().resume();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNotNull(agreement.findViewById(R.id.buttn2));
    }
}
