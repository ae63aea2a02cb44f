// Stand-in for XUI (not served here): an on/off switch drawn as a track and a thumb; a tap toggles it.
package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    private ColorStateList mBackColor = new ColorStateList(
            new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
            new int[]{0xFF299EE3, 0xFFCCCCCC});
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setButtonDrawable(null);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * Colours of the track, by state (checked or not).
     */
    public void setBackColor(ColorStateList backColor) {
        mBackColor = backColor;
        invalidate();
    }

    public ColorStateList getBackColor() {
        return mBackColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float inset = 2 * density;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = mRect.height() / 2;
        mPaint.setColor(mBackColor.getColorForState(getDrawableState(), mBackColor.getDefaultColor()));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float thumbRadius = radius - 2 * density;
        // The thumb jumps straight to its end when the state changes in this stub, unlike XUI's
        // switch, which slides it with an animation and can also be dragged.
        float cx = isChecked() ? mRect.right - radius : mRect.left + radius;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, mRect.centerY(), thumbRadius, mPaint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }
}
