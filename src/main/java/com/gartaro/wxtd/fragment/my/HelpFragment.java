/*
 * Shows a help page whose only action is closing it. initViews sets a translucent status bar with
 * dark icons and wires the close icon to onClick, which pops back. onResume repaints the
 * background through setBg from MainActivity.styleNum each time the page becomes visible.
 */
package com.gartaro.wxtd.fragment.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentHelpBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 帮助
 */
@Page(anim = CoreAnim.slide)
public class HelpFragment extends BaseFragment<FragmentHelpBinding> implements View.OnClickListener {

    @Override
    protected FragmentHelpBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentHelpBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());

        // ivClose is the only view given a listener, and onClick handles only its id.
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume rather than once, so a style chosen while this page was hidden
        // takes effect when it is shown again.
        setBg(MainActivity.styleNum);
    }

    @Override
    public void onClick(View v) {
        // Any id other than R.id.iv_close reaches default and does nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                popToBack();
                break;
            default:
                break;
        }
    }

    /**
     * 设置背景
     */
    private void setBg(int styleNum) {
        // Styles 1 to 9 each set one drawable on llBg; 0 or any value outside that range keeps the
        // layout's own background.
        switch (styleNum) {
            case 1:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.lswg));
                break;
            case 2:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qlwg));
                break;
            case 3:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.hswg));
                break;
            case 4:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.nb));
                break;
            case 5:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.jf));
                break;
            case 6:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qz));
                break;
            case 7:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.mjst));
                break;
            case 8:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qkby));
                break;
            case 9:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.xkyt));
                break;
            default:
                break;
        }
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null supplies no TitleBar; the close icon in the layout is the page's only
        // control.
        return null;
    }
}
