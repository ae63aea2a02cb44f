/*
 * Draws a moving translucent white band over its children. onSizeChanged builds a gradient sized
 * to the view, and an endlessly repeating animator started on attach feeds a progress from 0 to 1.
 * dispatchDraw shifts the gradient by that progress and paints it over the children that were
 * already drawn. On detach the animator is cancelled and dropped.
 */
package com.gartaro.wxtd.tiktok;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 微光（骨架屏）布局：一道斜向的亮光从左到右反复扫过子视图
 */
public class ShimmerLayout extends FrameLayout {

    /**
     * Milliseconds for one sweep.
     */
    private static final long DURATION = 1200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private ValueAnimator mAnimator;
    private float mProgress = 0f;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient is rebuilt on every resize; CLAMP extends the transparent end colors, so
        // only the band itself shows.
        super.onSizeChanged(w, h, oldw, oldh);
        // 亮光带宽为布局宽度的一半，中间最亮
        mPaint.setShader(new LinearGradient(0, 0, w / 2f, h,
                new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach, so reattaching restarts the sweep.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn until a size is known and the shader exists.
        if (mPaint.getShader() == null) {
            return;
        }
        // 亮光带从左侧外面移到右侧外面
        float width = getWidth();
        // E.g. at width 400, progress 0 shifts the gradient by -200 and progress 1 shifts it by
        // 400, so the band starts left of the view and ends at its right edge.
        mMatrix.setTranslate(-width / 2f + mProgress * width * 1.5f, 0);
        mPaint.getShader().setLocalMatrix(mMatrix);
        // Painted after the children, so the band sits on top of them.
        canvas.drawRect(0, 0, width, getHeight(), mPaint);
    }
}
