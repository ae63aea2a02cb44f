/*
 * Shared UI helpers: a blocking privacy dialog, navigation to the protocol page, and a brightness
 * test for colors.
 */
package com.gartaro.wxtd.utils;

import android.content.Context;
import android.graphics.Color;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.fragment.other.ServiceProtocolFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.XUtil;

/**
 * 工具类
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 显示隐私政策的提示：同意时回调 submitListener，不同意时退出应用
     */
    public static MaterialDialog showPrivacyDialog(Context context, MaterialDialog.SingleButtonCallback submitListener) {
        // cancelable(false) stops back presses and outside taps from closing the dialog, so the
        // user must pick a button; the dialog is already shown when it is returned.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.title_reminder)
                .content(R.string.content_privacy_explain)
                .positiveText(R.string.lab_agree)
                .onPositive(submitListener)
                .negativeText(R.string.lab_disagree)
                .onNegative((d, which) -> {
                    d.dismiss();
                    XUtil.exitApp();
                })
                .cancelable(false)
                .build();
        dialog.show();
        return dialog;
    }

    /**
     * 打开用户协议或隐私政策
     */
    public static void gotoProtocol(BaseFragment<?> fragment, boolean isPrivacy, boolean isImmersive) {
        // isPrivacy chooses the page title string, and isImmersive is passed on unchanged under
        // its own key.
        fragment.openPage(PageOption.to(ServiceProtocolFragment.class)
                .putString(ServiceProtocolFragment.KEY_PROTOCOL_TITLE,
                        fragment.getString(isPrivacy ? R.string.title_privacy_protocol : R.string.title_user_protocol))
                .putBoolean(ServiceProtocolFragment.KEY_IS_IMMERSIVE, isImmersive));
    }

    /**
     * 是否是深色
     */
    public static boolean isColorDark(int color) {
        // The weighted sum 0.299 R + 0.587 G + 0.114 B is scaled to 0..1 and inverted. White gives
        // 0 and black gives 1. Mid grey (128,128,128) gives about 0.498, which counts as dark
        // against the 0.382 threshold.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.382;
    }
}
