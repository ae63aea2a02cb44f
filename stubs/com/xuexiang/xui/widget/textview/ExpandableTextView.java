// Stand-in for XUI (not served here): a layout holding a text view and an image button (from its
// layout); the text shows three lines folded, and the button folds and unfolds it.
package com.xuexiang.xui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView mTextView;
    private ImageButton mButton;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageButton && mButton == null) {
                mButton = (ImageButton) child;
            } else if (child instanceof TextView && mTextView == null) {
                mTextView = (TextView) child;
            }
        }
        if (mTextView == null || mButton == null) {
            return;
        }
        mButton.setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            applyState();
        });
        applyState();
    }

    private void applyState() {
        mTextView.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        mButton.setRotation(mCollapsed ? 0f : 180f);
    }
}
