/*
 * Title bar view that inflates its layout into itself and wires the back icon to finish the host
 * activity.
 */
package com.gartaro.wxtd.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.gartaro.wxtd.databinding.LayoutViewpager2titleBinding;

/**
 * 视频页顶部标题栏：返回、标题、转发（布局 layout_viewpager2title），返回关闭所在的Activity
 */
public class ViewPager2TitleLayout extends RelativeLayout {

    public ViewPager2TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutViewpager2titleBinding binding = LayoutViewpager2titleBinding.inflate(LayoutInflater.from(context), this);
        binding.icBack.setOnClickListener(v -> {
            // Finishes only when the context is an Activity; with a wrapped context, e.g. a
            // ContextThemeWrapper, the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }
}
