/*
 * Single hook the memo page calls so the host's floating button opens the create-memo dialog.
 */
package com.gartaro.wxtd.fragment;

/**
 * 备忘录页交给主页悬浮按钮的回调：打开新建备忘录的弹窗
 */
public interface NoteFragmentCallback {
    void showCreateDialog();
}
