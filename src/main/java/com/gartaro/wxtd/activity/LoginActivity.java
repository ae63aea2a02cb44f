/*
 * Hosts LoginFragment, forwarding the launching intent's extras to it as the page arguments.
 */
package com.gartaro.wxtd.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gartaro.wxtd.core.BaseActivity;
import com.gartaro.wxtd.fragment.other.LoginFragment;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the restored fragment state already contains
        // the page, so opening it again is skipped.
        if (savedInstanceState == null) {
            openPage(LoginFragment.class, getIntent().getExtras());
        }
    }
}
