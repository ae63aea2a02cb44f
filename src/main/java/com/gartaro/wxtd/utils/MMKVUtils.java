/*
 * Stores and reads typed values in one private SharedPreferences file named mmkv, which is fetched
 * from the application on every call. put picks the editor method from the value's runtime type
 * and writes synchronously with commit. get returns the default when the key is absent, and
 * otherwise uses the default's type to pick the getter.
 */
package com.gartaro.wxtd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartaro.wxtd.MyApp;

/**
 * 应用的键值存储（以 SharedPreferences 保存）
 */
public final class MMKVUtils {

    private static final String NAME = "mmkv";

    private MMKVUtils() {
    }

    private static SharedPreferences sp() {
        return MyApp.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存值，按类型存放
     */
    public static boolean put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as String or Double, is stored as its toString text and reads
            // back as a String.
            editor.putString(key, value.toString());
        }
        return editor.commit();
    }

    /**
     * 读取值，默认值决定类型
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (!sp.contains(key)) {
            // A missing key returns the default unchanged, even when that default is null.
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string. The default's type must match what put stored,
        // because SharedPreferences getters throw ClassCastException on a mismatch.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).commit();
    }
}
