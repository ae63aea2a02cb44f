/*
 * Keeps the privacy-policy consent flag in MMKVUtils under a fixed key; a missing key reads as
 * false because the default is false.
 */
package com.gartaro.wxtd.utils;

/**
 * 应用设置
 */
public final class SettingUtils {

    private static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";

    private SettingUtils() {
    }

    /**
     * 是否同意隐私政策
     */
    public static boolean isAgreePrivacy() {
        return (Boolean) MMKVUtils.get(IS_AGREE_PRIVACY_KEY, false);
    }

    public static void setIsAgreePrivacy(boolean isAgreePrivacy) {
        MMKVUtils.put(IS_AGREE_PRIVACY_KEY, isAgreePrivacy);
    }
}
