/*
 * Detail page that fills its banner with the demo banner list and starts it scrolling as soon as
 * the views are built. Tapping the back icon closes the page with popToBack.
 */
package com.gartaro.wxtd.fragment.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentTuwenDetailBinding;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 图文详情：顶部轮播图（演示数据），返回键关闭本页
 */
@Page(anim = CoreAnim.none)
public class TuWenDetailFragment extends BaseFragment<FragmentTuwenDetailBinding> {

    @Override
    protected FragmentTuwenDetailBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentTuwenDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        binding.sibSimpleUsage.setSource(DemoDataProvider.getBannerList()).startScroll();
    }

    @Override
    protected void initListeners() {
        binding.ivBack.setOnClickListener(v -> popToBack());
    }
}
