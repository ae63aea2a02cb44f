/*
 * Builds a plain-text share intent with the app name as subject and a promotion message as text,
 * and opens it through the system chooser.
 */
package com.gartaro.wxtd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gartaro.wxtd.R;

/**
 * 分享
 */
public final class ShareNetUtils {

    private ShareNetUtils() {
    }

    /**
     * 以系统的分享选择框分享本应用
     */
    public static void shareAPP(Context context) {
        String appName = context.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用「" + appName + "」养成好习惯，快来一起打卡吧！在应用商店搜索「" + appName + "」即可下载。");
        Intent chooser = Intent.createChooser(intent, "分享到");
        if (!(context instanceof Activity)) {
            // The chooser needs a new task when the context is not an Activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
