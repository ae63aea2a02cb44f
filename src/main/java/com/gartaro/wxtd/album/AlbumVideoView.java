/*
 * VideoView that passes playback events on to a list of VideoStatusCallback listeners. When the
 * player is prepared, an info listener is installed to report the first rendered frame, and then
 * onPrepared is sent. start announces play and schedules a main-thread task that reports percent
 * progress every 500 ms while the video plays; completion and stop cancel that task. Setting a new
 * URI drops all callbacks, so callers must add them after setVideoURI.
 */
package com.gartaro.wxtd.album;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于系统 VideoView 的播放器视图，把播放状态转给 VideoStatusCallback
 */
public class AlbumVideoView extends VideoView implements IVideoAbleView {

    private static final int PROGRESS_INTERVAL = 500;

    private final List<VideoStatusCallback> mCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // Once playback pauses, the task stops rescheduling itself, and only start posts it
            // again.
            if (isPlaying()) {
                int duration = getDuration();
                // Multiplying as a long avoids int overflow on long videos. For example, 30000 ms
                // of 120000 ms gives 3000000 / 120000 = 25. An unknown or zero duration reports 0.
                int percent = duration > 0 ? (int) (getCurrentPosition() * 100L / duration) : 0;
                for (VideoStatusCallback callback : mCallbacks) {
                    callback.onProgress(percent);
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AlbumVideoView(Context context) {
        super(context);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            for (VideoStatusCallback callback : mCallbacks) {
                                callback.onRender();
                            }
                        }
                        return false;
                    }
                });
                // Iterates over a copy, so an onPrepared handler may add or remove callbacks
                // without a ConcurrentModificationException.
                for (VideoStatusCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPrepared();
                }
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.removeCallbacks(mProgressTask);
                for (VideoStatusCallback callback : mCallbacks) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 换一个视频：之前的状态回调属于旧视频，一并清除
     */
    @Override
    public void setVideoURI(Uri uri) {
        mCallbacks.clear();
        super.setVideoURI(uri);
    }

    @Override
    public void addStatusCallback(VideoStatusCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void start() {
        super.start();
        for (VideoStatusCallback callback : mCallbacks) {
            callback.onPlay();
        }
        // Removing first keeps a single pending task when start is called several times.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    @Override
    public void stop() {
        mHandler.removeCallbacks(mProgressTask);
        stopPlayback();
        for (VideoStatusCallback callback : mCallbacks) {
            callback.onRelease();
        }
    }
}
