/*
 * Plain holder for one tab: TabAdapter reads title for the page title, and className with args to
 * build the fragment.
 */
package com.gartaro.wxtd.tiktok;

import android.os.Bundle;

/**
 * 一个Tab菜单项：标题、对应碎片的类名、碎片参数
 */
public class TabItemModel {
    public String title;
    public String className;
    public Bundle args;

    public TabItemModel(String title, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }
}
