// Stand-in for XPage (not served here): builder of a page to open.
package com.xuexiang.xpage.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PageOption {
    private final Class<? extends Fragment> pageClass;
    private final Bundle bundle = new Bundle();

    public PageOption(Class<? extends Fragment> pageClass) {
        this.pageClass = pageClass;
    }

    public static PageOption to(Class<? extends Fragment> pageClass) {
        return new PageOption(pageClass);
    }

    public PageOption putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public PageOption putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public PageOption putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    /**
     * Every page opens in a container activity of its own here.
     */
    public PageOption setNewActivity(boolean newActivity) {
        return this;
    }

    public CoreSwitchBean toSwitch() {
        return new CoreSwitchBean(pageClass, bundle);
    }
}
