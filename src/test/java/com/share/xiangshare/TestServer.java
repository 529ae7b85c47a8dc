/*
 * Holds test helpers around a fresh Backend and Robolectric's main looper. start points the server
 * setting at the backend, login creates and stores a user, and click, settle and waitFor step the
 * main looper until the app's work is done. waitFor is the shared loop: it idles the looper,
 * checks a condition and sleeps 10 ms between tries.
 */
package com.share.xiangshare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.data.PreferencesUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the backend replacement for a test and waits for the app's async answers. */
public final class TestServer {
    /**
     * System property name for the app's server address; start sets it to the backend's url.
     */
    public static final String SETTING = "xiangshare.server";

    private TestServer() {
    }

    /** Starts a fresh Backend and points the app's server setting at it; stop it in @After. */
    public static Backend start() {
        Backend backend = Backend.start();
        System.setProperty(SETTING, backend.url());
        return backend;
    }

    /** A new user of the backend, logged in as the app keeps it (preferences "token", "user_id"). */
    public static User login(Backend backend) {
        User u = new User();
        // The token and nickname follow the backend's id: id 7 gives token-7 and 用户7.
        u.id = backend.nextId("user");
        u.token = "token-" + u.id;
        u.nickname = "用户" + u.id;
        backend.addUser(u);
        // Writes the same keys the app keeps its login under, so its next request carries this
        // token without a login flow.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", u.token);
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "user_id", u.id);
        return u;
    }

    /**
     * A tap as the user makes it: the main looper runs before and after it, since butterknife
     * ignores a second tap until the looper has run.
     */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the backend has answered nothing for 300 ms, so that no answer
     * to an earlier request lands after the next tap; fails after 10 s.
     */
    public static void settle(Backend backend) {
        waitFor(() -> backend.quietFor() >= 300);
    }

    /**
     * Runs the main looper until done holds (the answer comes from an io thread, then is posted to
     * the main thread); fails after 10 s.
     */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is in wall time, not looper time, because the answers come from real
        // threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs anything already posted, so a condition that a posted task meets
            // is seen on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer within 10 s");
            }
            try {
                // The short sleep lets io threads make progress between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
