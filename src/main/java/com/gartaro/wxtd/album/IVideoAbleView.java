/*
 * Hides which video view is used: callers set a URI, drive playback by start, pause, seekTo in
 * milliseconds, stop and resume, and add status callbacks.
 */
package com.gartaro.wxtd.album;

import android.net.Uri;
import android.view.View;

public interface IVideoAbleView {
    void setVideoURI(Uri uri);

    void addStatusCallback(VideoStatusCallback callback);

    View getView();

    int getCurrentPosition();

    void pause();

    void seekTo(int msec);

    void start();

    void stop();

    void resume();
}
