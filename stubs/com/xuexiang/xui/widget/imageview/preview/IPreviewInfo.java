// Stand-in for XUI (not served here): what the big-picture preview needs of one image.
package com.xuexiang.xui.widget.imageview.preview;

import android.graphics.Rect;

public interface IPreviewInfo {

    /**
     * @return 图片地址（本地路径或网址）
     */
    String getUrl();

    /**
     * @return 缩略图在屏幕中的位置
     */
    Rect getBounds();
}
