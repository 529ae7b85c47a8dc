/*
 * Checks that both ad helpers, YlhUtilts and CsjUtils, drive a requested reward video through the
 * shared AdListener. The listener records each callback in order. After the main looper drains,
 * exactly start then complete must have arrived, with no fail.
 */
package com.share.xiangshare.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.share.xiangshare.base.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A reward video asked of either ad helper plays through to the caller's reward callback. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdVideoStart() {
            events.add("start");
        }

        @Override
        public void onAdVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onFail() {
            events.add("fail");
        }
    };

    private Activity activity() {
        // setup drives the activity through create, start and resume, so the helpers get a live
        // screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void ylhVideoCompletes() {
        YlhUtilts.getInstance(activity()).loadVideoAd("ylh-reward", listener);
        // Runs every task posted to the main looper, so callbacks delivered there arrive before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start", "complete"), events);
    }

    @Test
    public void csjVideoCompletes() {
        CsjUtils.getInstance(activity()).loadVideoAd("csj-reward", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start", "complete"), events);
    }
}
