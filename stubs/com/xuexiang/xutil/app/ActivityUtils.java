// Stand-in for XUtil (not served here): starts an activity from the current one, or from the app.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clazz) {
        Activity current = XUtil.getActivityLifecycleHelper().getCurrentActivity();
        Context context = current != null ? current : XUtil.getContext();
        Intent intent = new Intent(context, clazz);
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
