// Stand-in for XPage (not served here): page logging.
package com.xuexiang.xpage.logger;

import android.util.Log;

public final class PageLog {
    private static final String TAG = "XPage";

    private PageLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
