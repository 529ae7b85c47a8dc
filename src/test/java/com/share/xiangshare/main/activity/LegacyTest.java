/*
 * Each test starts its own Backend through TestServer and stops it afterwards, so the users,
 * wallet entries and team links one test seeds never reach the next. Users come from
 * TestServer.login, and the bind assertions show that requests are then made as the last user
 * logged in. Tests seed server state straight onto the returned User objects and drive screens
 * with ShopTest's open, click, row and toast helpers. They then check both the views and the User
 * fields the backend changed, polling with waitFor wherever a screen fills only after its request
 * answers.
 */
package com.share.xiangshare.main.activity;

import static com.share.xiangshare.TestServer.click;
import static com.share.xiangshare.main.activity.ShopTest.open;
import static com.share.xiangshare.main.activity.ShopTest.row;
import static com.share.xiangshare.main.activity.ShopTest.toast;
import static com.share.xiangshare.main.activity.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.LegacyRoutes;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.data.PreferencesUtils;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The older task screens on the legacy /api endpoints: invite code, team, wallet records, Alipay, invite QR. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh server per test. No route data or user survives into another test.
        backend = TestServer.start();
    }

    @After
    public void tearDown() {
        // This runs even after a failed assertion, so a broken test still frees the server for the
        // next one.
        backend.stop();
    }

    /** Makes u the app's logged-in user. */
    static void as(User u) {
        // Overwrites the token and user_id preferences together, which switches the session
        // without a new login. The next screen opened then loads data as u.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", u.token);
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "user_id", u.id);
    }

    /**
     * Appends straight to u's server-side wallet list without any request. As the records tests
     * show, type "income" lands in MyJiLuAct's first list and "cash" in the second. Gson stores a
     * null title or status as JSON null, and the fixed createTime keeps rows identical from run to
     * run.
     */
    public static JsonObject record(User u, String type, String title, String money, String status) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("title", title);
        r.addProperty("money", money);
        r.addProperty("status", status);
        r.addProperty("createTime", "2024-05-01 10:00:00");
        u.wallet.add(r);
        return r;
    }

    private static String text(View row, int id) {
        // Fails the test with a ClassCastException if id is not a TextView, or with a
        // NullPointerException if the row lacks that view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteCodeBindsOnceAndPutsTheBinderInTheInvitersTeam() {
        User owner = TestServer.login(backend);
        User me = TestServer.login(backend);
        BangYaoqingAct a = open(BangYaoqingAct.class, new Intent());
        // Whitespace-only input still produces the empty-code toast, so blank codes are refused
        // before any request.
        a.codetex.setText("  ");
        click(a.backlogon);
        assertTrue(toast("请输入邀请码"));

        a.codetex.setText(LegacyRoutes.inviteCode(owner));
        click(a.backlogon);
        waitFor(() -> toast("绑定邀请码成功"));
        // The bind ran as me, the last user logged in, and it also wrote a 1.00 reward as the
        // inviter's first wallet entry.
        assertEquals(owner.id, me.inviterId);
        assertEquals("1.00", owner.wallet.get(0).get("money").getAsString());
        Map<String, Object> again = new HashMap<>();
        again.put("invite_code", LegacyRoutes.inviteCode(owner));
        // A second bind is sent directly through the client, bypassing the screen, and must come
        // back with status 400. blockingFirst waits for that single answer.
        assertEquals(400, HttpRequestClient.getInstance().getHttpRequestUtils().BangYaoqingCode(again).blockingFirst().getStatus());

        User mine = TestServer.login(backend);
        // A user invited by me becomes a second-level member of owner's team.
        mine.inviterId = me.id;
        // Switches to owner so that MyTeamAct loads the owner's team rather than me's.
        as(owner);
        MyTeamAct t = open(MyTeamAct.class, new Intent());
        waitFor(() -> t.datalist.getAdapter() != null);
        // Only the direct invitee is in the first list; mine appears only after othertex switches
        // to the second list.
        assertEquals(1, t.datalist.getAdapter().getItemCount());
        assertEquals(me.nickname, text(row(t.datalist, 0), R.id.itemname));
        click(t.othertex);
        waitFor(() -> t.datalist2.getAdapter() != null);
        assertEquals(View.VISIBLE, t.datalist2.getVisibility());
        assertEquals(mine.nickname, text(row(t.datalist2, 0), R.id.itemname));
    }

    @Test
    public void recordsShowTheIncomeAndWithdrawalsTheServerHolds() {
        User me = TestServer.login(backend);
        // Income gets a title and no status, and cash gets a status and no title, matching the
        // fields each tab shows.
        record(me, "income", "邀请好友奖励", "1.00", null);
        record(me, "cash", null, "5.00", "审核中");
        MyJiLuAct a = open(MyJiLuAct.class, new Intent());
        waitFor(() -> a.datalist.getAdapter() != null && a.datalist2.getAdapter() != null);
        assertEquals(1, a.datalist.getAdapter().getItemCount());
        View income = row(a.datalist, 0);
        assertEquals("邀请好友奖励", text(income, R.id.itemname));
        assertEquals("+ 1.00元", text(income, R.id.moneytex));

        click(a.othertex);
        // Switching tabs hides the income list with GONE, so it takes no space.
        assertEquals(View.GONE, a.datalist.getVisibility());
        View cash = row(a.datalist2, 0);
        assertEquals("提现 5.00元", text(cash, R.id.moneytex));
        assertEquals("审核中", text(cash, R.id.statetex));
    }

    @Test
    public void alipayNeedsNameAndAccountThenIsBound() {
        User me = TestServer.login(backend);
        BangZhiFubaoAct a = open(BangZhiFubaoAct.class, new Intent());
        // With both fields empty, only the name prompt shows; the account is checked after the
        // name.
        click(a.backlogon);
        assertTrue(toast("请输入支付宝真实姓名"));
        a.zhiname.setText("张三");
        click(a.backlogon);
        assertTrue(toast("请输入支付账号"));

        a.zhiaccount.setText("zhangsan@example.com");
        click(a.backlogon);
        waitFor(() -> toast("支付宝绑定成功"));
        // Success closes the screen, and the server has stored both the name and the account on
        // the user.
        assertTrue(a.isFinishing());
        assertEquals("张三", me.aliName);
        assertEquals("zhangsan@example.com", me.aliAccount);
    }

    @Test
    public void inviteScreenCopiesTheInviteAndSavesTheQrOnceStorageIsGranted() {
        TestServer.login(backend);
        // Marks external storage as mounted so the QR save can reach the storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        YaoqingTeamAct a = open(YaoqingTeamAct.class, new Intent());
        click(a.findViewById(R.id.copyyaoqin2));
        assertTrue(toast("推广链接已复制成功"));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://download.invite.example", cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(a.findViewById(R.id.copyyaoqin1));
        // The QR dialog appears only after a wait, so the test polls until ShadowDialog records
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        click(qr.findViewById(R.id.sure));
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Confirming without the grant requests WRITE_EXTERNAL_STORAGE instead of saving.
        assertEquals(perm, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        // Robolectric does not answer permission requests itself, so the test grants the
        // permission and delivers the result to the screen by hand.
        a.onRequestPermissionsResult(1, new String[]{perm}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> toast("图片保存成功"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Share").listFiles();
        // Exactly one non-empty file must land in the Share folder under external storage.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void plainScreensOpenAndCloseWithBack() {
        // These screens need no server data; only their titles and their back controls are
        // checked.
        LingInfoAct link = open(LingInfoAct.class, new Intent());
        assertEquals("链接推广详情", link.toptitle.getText().toString());
        click(link.findViewById(R.id.backimg));
        assertTrue(link.isFinishing());

        UserInfoAct info = open(UserInfoAct.class, new Intent());
        assertEquals("个人中心", info.toptitle.getText().toString());
        click(info.backlay);
        assertTrue(info.isFinishing());
    }

    @Test
    public void recordsShowTheNoDataHintOnTheEmptyTabOnly() {
        User me = TestServer.login(backend);
        record(me, "income", "邀请好友奖励", "1.00", null);
        MyJiLuAct a = open(MyJiLuAct.class, new Intent());
        waitFor(() -> a.datalist.getAdapter() != null && a.datalist2.getAdapter() != null);
        // With one income record, the first tab keeps nodata INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, a.nodata.getVisibility());
        click(a.othertex);
        // The cash tab has no records, so both the nodata view and tishi become visible.
        assertEquals(View.VISIBLE, a.nodata.getVisibility());
        assertEquals(View.VISIBLE, a.tishi.getVisibility());
        click(a.yijitex);
        // yijitex goes back to the income tab and hides tishi again.
        assertEquals(View.INVISIBLE, a.tishi.getVisibility());
    }
}
