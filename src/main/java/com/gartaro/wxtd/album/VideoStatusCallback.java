/*
 * Receives playback events from a video view: rendering start, prepared, playing, progress
 * updates, completion and release.
 */
package com.gartaro.wxtd.album;

public interface VideoStatusCallback {
    /**
     * 屏幕开始渲染
     */
    void onRender();

    /**
     * 准备播放
     */
    void onPrepared();

    /**
     * 播放中
     */
    void onPlay();

    /**
     * 播放进度
     */
    void onProgress(int progress);

    /**
     * 播放结束
     */
    void onComplete();

    /**
     * 播放释放
     */
    void onRelease();
}
