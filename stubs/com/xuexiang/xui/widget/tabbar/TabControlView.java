// Stand-in for XUI (not served here): a row of tabs, one selected at a time; a tap on a tab reports its title and value.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabControlView extends LinearLayout {

    public interface OnTabSelectionChangedListener {
        void newSelection(String title, String value);
    }

    private String[] mItems = new String[0];
    private String[] mValues = new String[0];
    private int mSelection = -1;
    private int mSelectedColor = 0xFF299EE3;
    private int mSelectedTextColor = 0xFFFFFFFF;
    private int mUnselectedColor = 0xFFFFFFFF;
    private int mUnselectedTextColor = 0xFF299EE3;
    private OnTabSelectionChangedListener mListener;

    public TabControlView(Context context) {
        this(context, null);
    }

    public TabControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * One tab per title; value i belongs to title i.
     */
    public TabControlView setItems(String[] items, String[] values) throws Exception {
        if (items.length != values.length) {
            throw new Exception("Items and values must be the same length");
        }
        mItems = items;
        mValues = values;
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(items[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad * 2, pad, pad * 2, pad);
            tab.setOnClickListener(v -> {
                if (index != mSelection) {
                    mSelection = index;
                    updateTabs();
                    if (mListener != null) {
                        mListener.newSelection(mItems[index], mValues[index]);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (mSelection >= items.length) {
            mSelection = -1;
        }
        updateTabs();
        return this;
    }

    /**
     * Selects the tab at this position without reporting it.
     */
    public TabControlView setDefaultSelection(int position) {
        if (position >= 0 && position < mItems.length) {
            mSelection = position;
            updateTabs();
        }
        return this;
    }

    /**
     * Selects the tab with this value (or title) without reporting it.
     */
    public TabControlView setSelection(String valueOrTitle) {
        for (int i = 0; i < mItems.length; i++) {
            if (mValues[i].equals(valueOrTitle) || mItems[i].equals(valueOrTitle)) {
                mSelection = i;
                updateTabs();
                break;
            }
        }
        return this;
    }

    /**
     * Background of the selected tab and of the others; the texts take the other colour.
     */
    public TabControlView setColors(int selectedColor, int unselectedColor) {
        return setColors(selectedColor, unselectedColor, unselectedColor, selectedColor);
    }

    public TabControlView setColors(int selectedColor, int selectedTextColor, int unselectedColor, int unselectedTextColor) {
        mSelectedColor = selectedColor;
        mSelectedTextColor = selectedTextColor;
        mUnselectedColor = unselectedColor;
        mUnselectedTextColor = unselectedTextColor;
        updateTabs();
        return this;
    }

    public TabControlView setOnTabSelectionChangedListener(OnTabSelectionChangedListener listener) {
        mListener = listener;
        return this;
    }

    public String getCheckedValue() {
        return mSelection >= 0 ? mValues[mSelection] : null;
    }

    private void updateTabs() {
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mSelection;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(radius);
            bg.setColor(selected ? mSelectedColor : mUnselectedColor);
            bg.setStroke((int) (radius / 4) + 1, mSelectedColor);
            tab.setBackground(bg);
            tab.setTextColor(selected ? mSelectedTextColor : mUnselectedTextColor);
            tab.setSelected(selected);
        }
    }
}
