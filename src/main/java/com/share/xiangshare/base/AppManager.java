/*
 * Lazily created singleton holding the activities registered through addActivity. finishActivity
 * removes one activity and finishes it. AppExit copies the stack, empties it, then finishes each
 * copy, so the stack is not changed while it is walked.
 */
package com.share.xiangshare.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the open screens so the app can close them all on exit.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Forgets the activity and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity held.
     */
    public void AppExit(Context context) {
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            // Screens already finishing are skipped, so finish is not asked of them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
