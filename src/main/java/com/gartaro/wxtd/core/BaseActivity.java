/*
 * Base container activity built on XPageActivity. onCreate asks the subclass for a view binding
 * and sets its root as the content view only when one is returned. Pages are shown either inside
 * this activity by class name, or by handing a CoreSwitchBean for the class to the inherited
 * openPage.
 */
package com.gartaro.wxtd.core;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.CoreSwitchBean;

/**
 * 基础容器Activity
 *
 * @param <VB> 视图绑定，没有布局的容器为 null
 */
public class BaseActivity<VB extends ViewBinding> extends XPageActivity {

    /**
     * Null unless a subclass overrides viewBindingInflate; it is assigned once, in onCreate, after
     * super.onCreate.
     */
    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = viewBindingInflate(getLayoutInflater());
        // On null no content view is set here, so containers without a layout need no binding.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    /**
     * 构建ViewBinding，没有布局时返回 null
     */
    protected VB viewBindingInflate(LayoutInflater inflater) {
        return null;
    }

    /**
     * 是否支持侧滑返回
     */
    protected boolean isSupportSlideBack() {
        return true;
    }

    /**
     * 在本 Activity 中显示页面
     */
    public Fragment openPage(Class<? extends Fragment> clazz, Bundle args) {
        // Only the class's fully qualified name reaches showPage, and whatever showPage returns is
        // passed back.
        return showPage(clazz.getName(), args);
    }

    /**
     * 在新的容器中打开页面
     */
    public void openNewPage(Class<? extends Fragment> clazz) {
        // The switch bean is built from the class alone, so the page opens with no arguments.
        openPage(new CoreSwitchBean(clazz));
    }
}
