/*
 * Stacks a full-size VideoView and then a full-size ImageView in a frame. Because FrameLayout
 * draws later children over earlier ones, the image covers the video.
 */
package com.gartaro.wxtd.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * 带封面的视频播放视图：视频在下，封面图盖在上面
 */
public class SampleCoverVideo extends FrameLayout {

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new VideoView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView cover = new ImageView(context);
        // CENTER_CROP fills the whole frame and trims whatever overflows the edges.
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
