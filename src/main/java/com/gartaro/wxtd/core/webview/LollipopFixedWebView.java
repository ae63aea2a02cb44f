/*
 * WebView subclass whose three constructors all route the incoming Context through getFixedContext
 * before calling the matching WebView constructor. The context is replaced only on API levels 21
 * and 22; on every other level it is passed through unchanged.
 */
package com.gartaro.wxtd.core.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 修复 Android 5.0/5.1 上 WebView 使用 AppCompat 的 Context 时的崩溃：
 * 在这两个版本上改用一个新配置的 Context 创建 WebView
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Derives a new context from the given one with an empty Configuration, so the WebView
            // does not receive the caller's context directly.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
