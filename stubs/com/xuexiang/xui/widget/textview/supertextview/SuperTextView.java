// Stand-in for XUI (not served here): a menu row with a left, a center and a right text (attributes
// sLeftTextString, sCenterTextString, sRightTextString, declared in the app's values) that reports
// clicks on the row.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mCenterView;
    private final TextView mRightView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        setPadding(16 * dp, 14 * dp, 16 * dp, 14 * dp);
        setClickable(true);

        mLeftView = newText(context, readString(context, attrs, "sLeftTextString"), Gravity.START);
        mCenterView = newText(context, readString(context, attrs, "sCenterTextString"), Gravity.CENTER);
        mRightView = newText(context, readString(context, attrs, "sRightTextString"), Gravity.END);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mCenterView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView newText(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(gravity);
        view.setTextSize(15);
        view.setTextColor(0xFF333333);
        return view;
    }

    /**
     * Reads a string attribute of the app by name (the stand-in has no resources of its own).
     */
    private static String readString(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        String value = array.getString(0);
        array.recycle();
        return value;
    }

    public String getLeftString() {
        return mLeftView.getText().toString();
    }

    public String getCenterString() {
        return mCenterView.getText().toString();
    }

    /**
     * A click anywhere on the row calls the listener with this row.
     */
    public void setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
    }

    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }
}
