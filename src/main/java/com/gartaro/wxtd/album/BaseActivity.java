/*
 * Base activity for the album screens. Subclasses supply findViewById and initView, and the title
 * helpers expect the layout to contain R.id.tv_title.
 */
package com.gartaro.wxtd.album;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartaro.wxtd.R;

/**
 * 隐私相册各页面的基类：标题栏为 layout_title_album
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "Album";

    /**
     * 查找控件
     */
    protected abstract void findViewById();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 设置标题栏中间的标题
     */
    protected void setCenterTitle(String title) {
        // Throws a NullPointerException if the current layout has no tv_title view.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    /**
     * 标题栏的返回（布局里 android:onClick="clickBack"）
     */
    public void clickBack(View v) {
        finish();
    }
}
