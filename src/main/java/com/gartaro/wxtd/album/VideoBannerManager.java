/*
 * Keeps one AlbumVideoView per hosting Context and moves it between containers as preview pages
 * need it. getInstance creates a new manager whenever the context differs, and getView creates the
 * view lazily and detaches it from its old parent. start and stop do nothing before a view exists.
 * Setting a URI clears earlier callbacks, so addStatusCallback must follow setNetworkUri.
 */
package com.gartaro.wxtd.album;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

/**
 * 管理预览页共用的一个视频播放视图
 */
public class VideoBannerManager {

    private static VideoBannerManager sInstance;

    private final Context mContext;
    private AlbumVideoView mVideoView;

    private VideoBannerManager(Context context) {
        mContext = context;
    }

    /**
     * 同一页面共用一个管理者；换了页面（Context）则换一个，旧页面的视图不再使用
     */
    public static VideoBannerManager getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new VideoBannerManager(context);
        }
        return sInstance;
    }

    /**
     * 播放视图是否已经创建
     */
    public boolean isExistView() {
        return mVideoView != null;
    }

    /**
     * 播放视图，需要时创建；从之前所在的容器中取下，以便放入当前页
     */
    public IVideoAbleView getView() {
        if (mVideoView == null) {
            mVideoView = new AlbumVideoView(mContext);
        }
        if (mVideoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
        }
        return mVideoView;
    }

    /**
     * 设置要播放的地址：网络地址或本地文件路径
     */
    public void setNetworkUri(String path) {
        // Anything containing :// is parsed as a URI, such as http or content; anything else is
        // taken as a file path, so /sdcard/a.mp4 becomes a file URI.
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        getView().setVideoURI(uri);
    }

    public void addStatusCallback(VideoStatusCallback callback) {
        getView().addStatusCallback(callback);
    }

    public void start() {
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    public void stop() {
        if (mVideoView != null) {
            mVideoView.stop();
        }
    }
}
