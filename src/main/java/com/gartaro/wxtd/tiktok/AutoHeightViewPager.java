/*
 * Sizes the pager to the page that is showing. Pages register their root views by index. onMeasure
 * then measures the current page's root with unlimited height and forces the pager to that height,
 * raised to the minimum set by resetHeight.
 */
package com.gartaro.wxtd.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页面内容变化的ViewPager，用于ScrollView中：
 * 高度取当前页面内容的高度，但不小于resetHeight给出的最小高度
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * 当前页面索引
     */
    public int currentIndex = 0;

    /**
     * Maps an index to a registered root view; a later registration for the same index replaces
     * the earlier one.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    /**
     * Stays 0 until resetHeight runs, so until then the page's own height is used as is.
     */
    private int mMinHeight = 0;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 登记第position页的根视图，测量高度时用它
     */
    public void setViewForPosition(View view, int position) {
        mViews.put(position, view);
        // Only the current page triggers a new layout; other pages are measured when they become
        // current.
        if (position == currentIndex) {
            requestLayout();
        }
    }

    /**
     * 切换到第position页后重设高度：至少为初始可见高度加上吸顶时tab1的滚动距离，
     * 这样吸顶状态下切换页面，内容较少的页面也能铺满可见区域
     *
     * @param position            当前页面
     * @param visibleHeight       ViewPager初始可见高度
     * @param tab1InLimitHeight   吸顶时候tab1的滚动距离
     */
    public void resetHeight(int position, int visibleHeight, int tab1InLimitHeight) {
        currentIndex = position;
        // E.g. a visible height of 1200 and a tab offset of 300 give a minimum of 1500 px.
        mMinHeight = visibleHeight + tab1InLimitHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mViews.get(currentIndex);
        // An index with no registered view falls back to the normal ViewPager measure.
        if (view != null) {
            // UNSPECIFIED lets the page report its full content height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // E.g. content of 800 with a minimum of 1500 gives 1500, while content of 2000 gives
            // 2000.
            int height = Math.max(view.getMeasuredHeight(), mMinHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
