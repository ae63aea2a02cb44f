/*
 * Pull-to-zoom scroll view. onTouchEvent watches drags, and when a drag starts with the content at
 * the top, it scales the target view instead of scrolling. When the finger lifts or the gesture is
 * cancelled, the view animates back to normal size.
 */
package com.gartaro.wxtd.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 下拉放大的ScrollView：已在顶部时继续下拉，目标视图（顶部背景图）随之放大，松手后复原
 */
public class ScaleScrollView extends NestedScrollView {

    /**
     * 手指移动距离换算成放大距离的比例
     */
    private static final float SCALE_RATE = 0.4f;
    /**
     * 最大放大倍数
     */
    private static final float MAX_SCALE = 2f;

    /**
     * With no target, or before the target has a height, touches go straight to normal scrolling.
     */
    private View mTargetView;
    /**
     * Y of the move event that started zooming; later distances are measured from it.
     */
    private float mStartY;
    private boolean mScaling = false;

    public ScaleScrollView(Context context) {
        super(context);
    }

    public ScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置下拉时放大的视图
     */
    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTargetView == null || mTargetView.getHeight() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!mScaling) {
                    // Zooming starts only when the content is scrolled to the very top.
                    if (getScrollY() != 0) {
                        break;
                    }
                    mScaling = true;
                    mStartY = ev.getY();
                }
                // E.g. a drag of 250 px gives 100 px of growth; on a 400 px tall view that is a
                // scale of 1.25, with 2 as the cap.
                float distance = (ev.getY() - mStartY) * SCALE_RATE;
                if (distance <= 0) {
                    // 回到原大小后交还给正常滚动
                    mScaling = false;
                    setTargetScale(1f);
                    break;
                }
                setTargetScale(Math.min(MAX_SCALE, 1f + distance / mTargetView.getHeight()));
                // Consumes the event so the view does not scroll while zooming.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScaling) {
                    mScaling = false;
                    // Animates back over 200 ms instead of snapping.
                    mTargetView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setTargetScale(float scale) {
        mTargetView.setPivotX(mTargetView.getWidth() / 2f);
        // The pivot sits at the top center, so the view grows downward and out to both sides while
        // its top edge stays in place.
        mTargetView.setPivotY(0);
        mTargetView.setScaleX(scale);
        mTargetView.setScaleY(scale);
    }
}
