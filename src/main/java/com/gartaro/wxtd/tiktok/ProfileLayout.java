/*
 * Compound view that inflates the profile layout into this frame when it is created, so XML can
 * place it as one tag.
 */
package com.gartaro.wxtd.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.gartaro.wxtd.databinding.LayoutProfileBinding;

/**
 * 我的页面的个人资料区（布局 layout_profile）
 */
public class ProfileLayout extends FrameLayout {

    public ProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutProfileBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
