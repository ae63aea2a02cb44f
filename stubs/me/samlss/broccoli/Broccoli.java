// Stand-in for Broccoli (not served here): shades views with grey placeholder blocks while their data is loading.
package me.samlss.broccoli;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class Broccoli {

    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    /**
     * The placeholder views with the background each had before it was shaded.
     */
    private final Map<View, Drawable> mPlaceholders = new LinkedHashMap<>();
    private final Map<View, Integer> mTextColors = new LinkedHashMap<>();
    private boolean mShown = false;

    /**
     * Null views are skipped.
     */
    public Broccoli addPlaceholders(View... views) {
        if (views == null) {
            return this;
        }
        for (View view : views) {
            if (view != null && !mPlaceholders.containsKey(view)) {
                mPlaceholders.put(view, view.getBackground());
            }
        }
        return this;
    }

    /**
     * Shades every placeholder view: a grey block, and for texts a transparent text colour.
     */
    public void show() {
        if (mShown) {
            return;
        }
        mShown = true;
        for (Map.Entry<View, Drawable> entry : mPlaceholders.entrySet()) {
            View view = entry.getKey();
            if (view instanceof TextView) {
                mTextColors.put(view, ((TextView) view).getCurrentTextColor());
                ((TextView) view).setTextColor(0x00000000);
            }
            view.setBackground(new ColorDrawable(PLACEHOLDER_COLOR));
        }
    }

    /**
     * Gives every placeholder view its own look back and forgets them.
     */
    public void removeAllPlaceholders() {
        if (mShown) {
            for (Map.Entry<View, Drawable> entry : mPlaceholders.entrySet()) {
                View view = entry.getKey();
                view.setBackground(entry.getValue());
                Integer color = mTextColors.get(view);
                if (color != null) {
                    ((TextView) view).setTextColor(color);
                }
            }
        }
        mShown = false;
        mPlaceholders.clear();
        mTextColors.clear();
    }
}
