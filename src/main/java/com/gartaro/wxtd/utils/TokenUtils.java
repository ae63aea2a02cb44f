/*
 * Keeps the login token as a string in MMKVUtils. getToken returns an empty string when none is
 * stored, so hasToken is false after clearToken or before any login.
 */
package com.gartaro.wxtd.utils;

import android.text.TextUtils;

/**
 * 登录令牌（服务端的用户 id）
 */
public final class TokenUtils {

    private static final String KEY_TOKEN = "com.gartaro.wxtd.utils.KEY_TOKEN";

    private TokenUtils() {
    }

    public static void setToken(String token) {
        MMKVUtils.put(KEY_TOKEN, token);
    }

    public static void clearToken() {
        MMKVUtils.remove(KEY_TOKEN);
    }

    public static String getToken() {
        return (String) MMKVUtils.get(KEY_TOKEN, "");
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 处理登录成功：保存令牌
     *
     * @return 令牌有效时为 true
     */
    public static boolean handleLoginSuccess(String token) {
        // A null or empty token is rejected with a toast, and nothing is stored.
        if (TextUtils.isEmpty(token)) {
            XToastUtils.toast("登录失败！");
            return false;
        }
        setToken(token);
        return true;
    }

    /**
     * 处理登出：清除令牌
     */
    public static void handleLogoutSuccess() {
        clearToken();
    }
}
