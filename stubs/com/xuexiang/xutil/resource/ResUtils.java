// Stand-in for XUtil (not served here): app resources.
package com.xuexiang.xutil.resource;

import androidx.annotation.StringRes;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(@StringRes int id) {
        return XUtil.getContext().getString(id);
    }
}
