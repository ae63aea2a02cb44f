// Stand-in for XUI (not served here).
package com.xuexiang.xui.utils;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1f : 0.5f);
        }
    }
}
