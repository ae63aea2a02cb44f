/*
 * Single hook the to-do page calls so the host's floating button opens the create-to-do dialog.
 */
package com.gartaro.wxtd.fragment;

/**
 * 待办页交给主页悬浮按钮的回调：打开新建待办的弹窗
 */
public interface TodoFragmentCallback {
    void showCreateDialog();
}
