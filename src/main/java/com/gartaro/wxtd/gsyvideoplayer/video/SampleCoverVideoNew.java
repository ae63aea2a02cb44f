/*
 * Same cover-over-video view as its parent, unchanged, under its own class name.
 */
package com.gartaro.wxtd.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 整页视频（ViewPager2的一页）用的带封面视频播放视图
 */
public class SampleCoverVideoNew extends SampleCoverVideo {

    public SampleCoverVideoNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
