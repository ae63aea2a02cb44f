/*
 * Vertical paging comes from two parts working together: the page transformer places each page,
 * and swapXY remaps the pointer so the base class's horizontal drag logic follows vertical finger
 * movement.
 */
package com.gartaro.wxtd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 上下翻页的ViewPager：页面按竖直方向排列，上下滑动切换
 * <p>
 * 横向的 ViewPager 配合页面变换把每页挪到竖直位置，触摸事件交换横纵坐标后再交给 ViewPager 处理。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transformer is set once here, so every page is placed vertically from the start.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 抵消横向滑动的位移，再按页面位置竖直平移
     */
    private static final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setTranslationX(page.getWidth() * -position);
            // At position 1 the page is shifted back by its width and down by its height, so it
            // lands directly below the current page.
            page.setTranslationY(page.getHeight() * position);
        }
    }

    /**
     * 把触摸事件的横纵坐标按比例互换
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width == 0 || height == 0) {
            return ev;
        }
        // On a 1080x1920 view a touch at (0, 1920) becomes (1080, 0); applying the swap twice
        // restores the original point.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，子控件收到的仍是原始事件
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike interception, the remapped coordinates are left in place after handling.
        return super.onTouchEvent(swapXY(ev));
    }
}
