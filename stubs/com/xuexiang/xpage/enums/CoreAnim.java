// Stand-in for XPage (not served here): page transition kinds.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none, present, slide, fade, zoom
}
