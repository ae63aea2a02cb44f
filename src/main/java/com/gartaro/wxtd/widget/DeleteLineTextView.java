/*
 * Text view that strokes a horizontal line through the middle of each laid-out line, after the
 * normal text drawing, when enabled. Color and width live in one shared Paint, and every setter
 * invalidates so the view redraws.
 */
package com.gartaro.wxtd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可画删除线的文本：每行文字中间画一条横线，颜色与粗细可设
 */
public class DeleteLineTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showDeleteLine = false;

    public DeleteLineTextView(Context context) {
        this(context, null);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.BLACK);
        // The default line is black and 1 dp thick.
        linePaint.setStrokeWidth(dp2px(context, 1));
    }

    public void setDeleteLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setShowDeleteLine(boolean showDeleteLine) {
        this.showDeleteLine = showDeleteLine;
        invalidate();
    }

    /**
     * @param dp 线宽，单位 dp
     */
    public void setDeleteLineWidth(Context context, float dp) {
        linePaint.setStrokeWidth(dp2px(context, dp));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // Before the first layout pass getLayout returns null, so nothing extra is drawn.
        if (!showDeleteLine || layout == null) {
            return;
        }
        int left = getCompoundPaddingLeft();
        int top = getExtendedPaddingTop();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // Layout coordinates are relative to the text area, so the padding offsets are added.
            // A line with top 0 and bottom 40 under 10 px of top padding gets y = 30.
            float y = top + (layout.getLineTop(i) + layout.getLineBottom(i)) / 2f;
            // The line spans from the first to the last glyph of that text line, not the full view
            // width.
            canvas.drawLine(left + layout.getLineLeft(i), y, left + layout.getLineRight(i), y, linePaint);
        }
    }

    private static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
