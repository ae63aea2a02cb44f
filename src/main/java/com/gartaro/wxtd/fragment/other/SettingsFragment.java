/*
 * Builds a settings screen whose six menu rows all report to one click handler. Four rows toast
 * their left label and the change-account row toasts its center text. Logout asks for confirmation
 * first. Confirming dismisses the dialog, exits through the activity lifecycle helper and then
 * clears the login state through TokenUtils.
 */
package com.gartaro.wxtd.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentSettingsBinding;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.xuexiang.xutil.XUtil;

/**
 * @Description: 设置
 */
@Page(name = "设置")
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements SuperTextView.OnSuperTextViewClickListener{

    @Override
    protected FragmentSettingsBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentSettingsBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initViews() {
        // One listener serves every row, so onClick tells them apart by view id.
        binding.menuCommon.setOnSuperTextViewClickListener(this);
        binding.menuPrivacy.setOnSuperTextViewClickListener(this);
        binding.menuPush.setOnSuperTextViewClickListener(this);
        binding.menuHelper.setOnSuperTextViewClickListener(this);
        binding.menuChangeAccount.setOnSuperTextViewClickListener(this);
        binding.menuLogout.setOnSuperTextViewClickListener(this);
    }



    @SingleClick
    @Override
    public void onClick(SuperTextView view) {
        int id = view.getId();
        if(id == R.id.menu_common) {
            XToastUtils.toast(view.getLeftString());

        } else if(id == R.id.menu_privacy) {
            XToastUtils.toast(view.getLeftString());

        } else if(id == R.id.menu_push) {
            XToastUtils.toast(view.getLeftString());

        } else if(id == R.id.menu_helper) {
            XToastUtils.toast(view.getLeftString());

        } else if(id == R.id.menu_change_account) {
            // This row reads its center text, unlike the other rows, which read their left text.
            XToastUtils.toast(view.getCenterString());

        } else if(id == R.id.menu_logout) {
            // Logout happens only from the confirm button; the dialog texts come from string
            // resources.
            DialogLoader.getInstance().showConfirmDialog(
                    getContext(),
                    getString(R.string.lab_logout_confirm),
                    getString(R.string.lab_yes),
                    (dialog, which) -> {
                        // Dismisses first, then exits the activities, then runs the logout
                        // handling.
                        dialog.dismiss();
                        XUtil.getActivityLifecycleHelper().exit();
                        TokenUtils.handleLogoutSuccess();
                    },
                    getString(R.string.lab_no),
                    (dialog, which) -> dialog.dismiss());
        }
    }
}
