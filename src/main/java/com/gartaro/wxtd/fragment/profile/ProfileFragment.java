/*
 * Shows the profile screen; the settings and about rows both send their taps to this class, which
 * acts as their click listener. Tapping the settings row opens the settings page. The title hook
 * returns null rather than a TitleBar.
 */
package com.gartaro.wxtd.fragment.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentProfileBinding;
import com.gartaro.wxtd.fragment.other.SettingsFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

/**
 * @description 个人信息页
 */
@Page(anim = CoreAnim.none)
public class ProfileFragment extends BaseFragment<FragmentProfileBinding> implements SuperTextView.OnSuperTextViewClickListener {


    @Override
    protected FragmentProfileBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentProfileBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        binding.menuSettings.setOnSuperTextViewClickListener(this);
        binding.menuAbout.setOnSuperTextViewClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(SuperTextView view) {
        // Rows are told apart by view id. Only the settings id opens a page; a tap with any other
        // id, including the about row, does nothing.
        int id = view.getId();
        if (id == R.id.menu_settings) {
            openNewPage(SettingsFragment.class);
        }
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }
}
