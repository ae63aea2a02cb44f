/*
 * Immutable video card. The constructor takes the user name before the avatar URL, the reverse of
 * PictureInfo, and getters exist only for the user name, title, image URL and praise count.
 */
package com.gartaro.wxtd.adapter.entity;

/**
 * 演示用的视频卡片：作者昵称与头像、标题、封面、点赞数、视频编号
 */
public class VideoInfo {
    private final String userName;
    private final String avatarUrl;
    private final String title;
    private final String imageUrl;
    private final int praise;
    /**
     * Kept as a String and not exposed by any getter.
     */
    private final String videoId;

    public VideoInfo(String userName, String avatarUrl, String title, String imageUrl, int praise, String videoId) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.praise = praise;
        this.videoId = videoId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPraise() {
        return praise;
    }
}
