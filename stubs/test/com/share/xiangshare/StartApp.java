/*
 * Drives the app as a device and its user would, with differences: each activity is built straight
 * from its class, so intent flags and task rules are ignored, only the app's own activities start,
 * and activities beneath are stopped but never brought back.
 */
package com.share.xiangshare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.data.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (README "Start"), not a test: starts the backend replacement, points the app's
 * server setting at it and runs the app under Robolectric from its launcher activity, or from the
 * activity named by -Dstart.activity (with the String extras of -Dstart.extras=k=v,k2=v2) as `am
 * start` would. It plays the host's part: each activity the app asks for is started as the system
 * would. Then it taps the view ids of -Dstart.taps (comma separated, dialogs first) in order, and
 * writes a PNG of each screen it reaches to target/screens/, printing each file name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File dir = new File("target/screens");
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Activity top;
    private int shots;

    @Test
    public void start() throws Exception {
        Backend backend = TestServer.start();
        System.out.println("start: backend at " + backend.url());
        dir.mkdirs();
        for (File f : dir.listFiles()) f.delete();
        Application app = RuntimeEnvironment.getApplication();
        // the device: an Android id, sound, mounted external storage with a picture in its gallery,
        // the permissions the app asks for already granted
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Gallery.setUp();
        Gallery.add("DCIM/Camera/start.jpg", Color.rgb(90, 150, 210), System.currentTimeMillis() / 1000);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        try {
            String name = System.getProperty("start.activity", "");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (!name.isEmpty()) {
                // as on a device the app was started before: the device's user is logged in
                TestServer.login(backend);
                PreferencesUtils.putBoolean(app, "is_first", true);
                intent = new Intent().setClassName(app, activity(app, name));
                for (String kv : System.getProperty("start.extras", "").split(",")) {
                    if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
            }
            launch(intent);
            for (String id : System.getProperty("start.taps", "").split(",")) {
                if (!id.trim().isEmpty()) tap(id.trim());
            }
        } finally {
            backend.stop();
        }
    }

    /** An activity declared in the manifest: full name, ".x.Y" or a simple class name. */
    private static String activity(Context app, String name) throws Exception {
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith(name.startsWith(".") ? name : "." + name)) return a.name;
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private void launch(Intent intent) throws Exception {
        if (top != null) {
            ActivityController<? extends Activity> last = started.get(started.size() - 1).pause().stop();
            if (top.isFinishing()) last.destroy();
        }
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        started.add(controller);
        top = controller.get();
        settle();
        shoot("");
    }

    /** Lets the app's answers arrive, then starts what it asked for. */
    private void settle() throws Exception {
        // A fixed wall-clock wait in 50 ms steps, not a wait for the app to go idle: answers
        // slower than start.settle (1500 ms by default) arrive after the screen is shot.
        long end = System.currentTimeMillis() + Long.getLong("start.settle", 1500);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With nothing new started, top stays as it is even if it has finished, because unlike
        // Android nothing here resumes the activity beneath.
        if (next == null) return;
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals(top.getPackageName())) {
            System.out.println("start: not started (outside the app): " + next);
            return;
        }
        launch(next);
    }

    private void tap(String name) throws Exception {
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        View v = null;
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0 && v == null; i--) v = dialogs.get(i).findViewById(id);
        if (v == null) v = top.findViewById(id);
        if (id == 0 || v == null) {
            System.out.println("start: no view '" + name + "' on " + top.getClass().getSimpleName());
            return;
        }
        // performClick runs the click listener without the checks a finger meets, so a disabled,
        // hidden or covered view still reacts.
        v.performClick();
        int before = shots;
        settle();
        if (shots == before) shoot("-" + name);
    }

    /** The showing dialogs of the top activity. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top) out.add(d);
        }
        return out;
    }

    /** The activity's window with its dialogs drawn over it, dimmed, where their gravity puts them. */
    private void shoot(String label) throws Exception {
        View root = top.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : dialogs()) {
            View w = d.getWindow().getDecorView();
            // Each dialog dims by the same fixed amount, whatever its own dim setting, and is
            // centred across, placed by vertical gravity only and ignoring window offsets.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            int gravity = d.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y = gravity == Gravity.BOTTOM ? bmp.getHeight() - w.getHeight()
                    : gravity == Gravity.TOP ? 0 : (bmp.getHeight() - w.getHeight()) / 2;
            canvas.save();
            canvas.translate((bmp.getWidth() - w.getWidth()) / 2f, y);
            w.draw(canvas);
            canvas.restore();
        }
        File f = new File(dir, String.format("%02d-%s%s.png", ++shots, top.getClass().getSimpleName(), label));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + f.getPath());
    }
}
