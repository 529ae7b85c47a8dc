package com.share.xiangshare.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The lucky cat tab: a red packet and a video draw the open batch's next reward. */
@RunWith(RobolectricTestRunner.class)
public class FragmentGongLueTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void tappingTheCatDrawsARewardAndMarksTheStep() {
        User u = TestServer.login(backend);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentGongLue cat = new FragmentGongLue();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, cat).commitNow();
        TestServer.waitFor(() -> "用户8 获得 88 金币".equals(((TextView) cat.tv_auto_roll.getCurrentView()).getText().toString()));

        cat.iv_zhaocai.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv).performClick();
        TestServer.waitFor(() -> u.luckycatStep == 1);
        assertEquals(10, u.point);
        TestServer.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.findViewById(R.id.tv_des) != null && "恭喜获得 10 金币".equals(((TextView) d.findViewById(R.id.tv_des)).getText().toString());
        });

        host.pause().resume();
        ImageView step1 = host.get().findViewById(R.id.iv_1);
        TestServer.waitFor(() -> shadowOf(step1.getDrawable()).getCreatedFromResId() == R.mipmap.iv_zhaocai_selected_1);
        assertEquals(R.drawable.shape_oval_gray, shadowOf(((ImageView) host.get().findViewById(R.id.iv_2)).getDrawable()).getCreatedFromResId());
    }
}
