package com.gartaro.wxtd.utils.sdkinit;

import android.util.Log;

/**
 * 统计 SDK 的初始化。统计 SDK 不在本应用中（无可用的包），所以这里只记录调用。
 */
public final class UMengInit {

    private UMengInit() {
    }

    public static void init() {
        Log.i("UMengInit", "analytics disabled");
    }
}
