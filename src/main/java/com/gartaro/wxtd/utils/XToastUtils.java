/*
 * Shows short toasts from any thread by posting to the UI thread with the application context;
 * info and success show the same plain toast.
 */
package com.gartaro.wxtd.utils;

import android.widget.Toast;

import com.gartaro.wxtd.MyApp;
import com.xuexiang.xutil.XUtil;

/**
 * 提示
 */
public final class XToastUtils {

    private XToastUtils() {
    }

    public static void toast(CharSequence message) {
        XUtil.runOnUiThread(() -> Toast.makeText(MyApp.getApplication(), message, Toast.LENGTH_SHORT).show());
    }

    public static void info(CharSequence message) {
        toast(message);
    }

    public static void success(CharSequence message) {
        toast(message);
    }
}
