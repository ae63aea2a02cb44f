// Stand-in for XPage (not served here): what page to open, with its arguments.
package com.xuexiang.xpage.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class CoreSwitchBean {
    private final Class<? extends Fragment> pageClass;
    private final Bundle bundle;
    private final boolean newActivity;

    public CoreSwitchBean(Class<? extends Fragment> pageClass, Bundle bundle, boolean newActivity) {
        this.pageClass = pageClass;
        this.bundle = bundle == null ? new Bundle() : bundle;
        this.newActivity = newActivity;
    }

    public Class<? extends Fragment> getPageClass() {
        return pageClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public boolean isNewActivity() {
        return newActivity;
    }
}
