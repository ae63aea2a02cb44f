/*
 * Opens an app's detail page in a store app through a market details URI, optionally limited to
 * one store package, and shows a toast when no activity can handle it.
 */
package com.gartaro.wxtd.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用市场
 */
public final class MarketUtils {

    private static final MarketUtils TOOLS = new MarketUtils();

    private MarketUtils() {
    }

    public static MarketUtils getTools() {
        return TOOLS;
    }

    /**
     * 打开应用市场里应用的详情页
     *
     * @param appPkg    应用的包名
     * @param marketPkg 应用市场的包名，为空时由系统选择市场
     */
    public void startMarket(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            XToastUtils.toast("未找到应用市场");
        }
    }
}
