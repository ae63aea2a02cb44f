// Stand-in for XUI (not served here): app resources.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int id) {
        return XUtil.getContext().getString(id);
    }

    public static String[] getStringArray(int id) {
        return XUtil.getContext().getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(XUtil.getContext(), id);
    }

    public static ColorStateList getColors(int id) {
        return ContextCompat.getColorStateList(XUtil.getContext(), id);
    }

    public static Drawable[] getDrawableArray(Context context, int id) {
        TypedArray array = context.getResources().obtainTypedArray(id);
        Drawable[] drawables = new Drawable[array.length()];
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = array.getDrawable(i);
        }
        array.recycle();
        return drawables;
    }
}
