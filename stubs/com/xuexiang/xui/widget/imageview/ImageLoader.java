// Stand-in for XUI (not served here): loads a picture (a path, an address, a Drawable or any model Glide takes) into an ImageView with Glide.
package com.xuexiang.xui.widget.imageview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param imageView 图片控件
     * @param path      图片：本地路径、网址、Drawable 等
     */
    public void loadImage(ImageView imageView, Object path) {
        if (path instanceof Drawable) {
            Glide.with(imageView).load((Drawable) path).into(imageView);
        } else {
            Glide.with(imageView).load(path).into(imageView);
        }
    }
}
