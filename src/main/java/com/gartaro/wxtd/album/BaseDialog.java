/*
 * Template for dialogs whose subclasses supply the layout, a width ratio, enter and exit
 * animations and an init hook. onCreate drops the title, sets the content and sizes the window
 * width as a fraction of the screen. It then starts the enter animation on android.R.id.content
 * and only after that calls init. dismiss plays the exit animation first and closes the dialog
 * when it ends.
 */
package com.gartaro.wxtd.album;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 对话框基类：显示时设置内容和宽度（屏幕宽度的比例），播放进场动画后 init()；关闭时播放退场动画
 */
public abstract class BaseDialog extends Dialog {

    private View mContentView;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 内容布局
     */
    protected abstract int getContentViewId();

    /**
     * 宽度占屏幕宽度的比例
     */
    protected abstract float setWidthScale();

    /**
     * 进场动画，null 为无动画
     */
    protected abstract AnimatorSet setEnterAnim();

    /**
     * 退场动画，null 为无动画
     */
    protected abstract AnimatorSet setExitAnim();

    /**
     * 内容设置好后初始化控件
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        mContentView = findViewById(android.R.id.content);

        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is truncated: a 1080 px wide screen with a scale of 0.8 gives 864 px. The
            // height keeps the window's own value.
            lp.width = (int) (dm.widthPixels * setWidthScale());
            window.setAttributes(lp);
        }

        AnimatorSet enter = setEnterAnim();
        if (enter != null) {
            enter.setTarget(mContentView);
            enter.start();
        }
        init();
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = setExitAnim();
        // Falls back to an immediate dismiss when there is no exit animation or onCreate has not
        // run, since the animation needs the content view as its target.
        if (exit == null || mContentView == null) {
            super.dismiss();
            return;
        }
        exit.setTarget(mContentView);
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls Dialog's dismiss directly; calling this.dismiss would start the exit
                // animation again.
                BaseDialog.super.dismiss();
            }
        });
        exit.start();
    }
}
