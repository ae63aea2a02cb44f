/*
 * Immutable pair of an image address and its on-screen Rect, handed through the IPreviewInfo
 * getters so the preview widget knows where the thumbnail sits.
 */
package com.gartaro.wxtd.fragment.imageview.preview;

import android.graphics.Rect;

import com.xuexiang.xui.widget.imageview.preview.IPreviewInfo;

/**
 * 大图预览的一张图片：地址和缩略图在屏幕中的位置
 */
public class ImageViewInfo implements IPreviewInfo {

    private final String url;
    private final Rect bounds;

    public ImageViewInfo(String url, Rect bounds) {
        this.url = url;
        this.bounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }
}
