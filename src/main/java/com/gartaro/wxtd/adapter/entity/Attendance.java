/*
 * Immutable value holder: all four fields are final and set only by the constructor, and no
 * getters are declared.
 */
package com.gartaro.wxtd.adapter.entity;

/**
 * 演示用的打卡项：标题、内容、是否已打卡、背景色
 */
public class Attendance {
    private final String title;
    private final String content;
    private final boolean checked;
    private final int bgColor;

    public Attendance(String title, String content, boolean checked, int bgColor) {
        this.title = title;
        this.content = content;
        this.checked = checked;
        this.bgColor = bgColor;
    }
}
