/*
 * Title bar view that inflates layout_title directly into itself and offers setters that recolor
 * the title text and the money text and icon.
 */
package com.gartaro.wxtd.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.gartaro.wxtd.databinding.LayoutTitleBinding;

/**
 * 我的页面顶部标题栏：左侧钱包图标与文字、居中标题、右侧菜单（布局 layout_title）
 */
public class TitleLayout extends RelativeLayout {

    private final LayoutTitleBinding binding;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate attaches the layout's views to this RelativeLayout as their
        // parent.
        binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * 标题文字颜色
     */
    public void setTitleColor(int color) {
        binding.title.setTextColor(color);
    }

    /**
     * 钱包图标与文字的颜色
     */
    public void setMoneyColor(int color) {
        binding.tvMoney.setTextColor(color);
        // A color filter tints the icon drawable so it matches the text color.
        binding.ivMoney.setColorFilter(color);
    }
}
