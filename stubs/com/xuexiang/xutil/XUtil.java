// Stand-in for XUtil (com.github.xuexiangjys:XUtil, not served here): the app context, the UI
// thread and the activity stack for exiting the app.
package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class XUtil {

    private static Application sContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ActivityLifecycleHelper sLifecycle = new ActivityLifecycleHelper();

    private XUtil() {
    }

    public static void init(Application application) {
        sContext = application;
        sLifecycle = new ActivityLifecycleHelper();
        application.registerActivityLifecycleCallbacks(sLifecycle);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static ActivityLifecycleHelper getActivityLifecycleHelper() {
        return sLifecycle;
    }

    /**
     * Finishes every open activity.
     */
    public static void exitApp() {
        sLifecycle.exit();
    }

    public static final class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> activities = new ArrayList<>();

        public List<Activity> getActivities() {
            return activities;
        }

        public Activity getCurrentActivity() {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }

        public void exit() {
            for (Activity activity : new ArrayList<>(activities)) {
                activity.finish();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
