/*
 * Immutable card model: every field is final and set by a single constructor, with getters for
 * every field except detailUrl.
 */
package com.gartaro.wxtd.adapter.entity;

/**
 * 演示用的图文卡片：作者头像与昵称、标签、标题、摘要、配图、点赞/评论/阅读数、详情地址
 */
public class PictureInfo {
    private final String avatarUrl;
    private final String userName;
    private final String tag;
    private final String title;
    private final String summary;
    private final String imageUrl;
    /**
     * The counts are plain ints with no range check; negative values are stored as given.
     */
    private final int praise;
    private final int comment;
    private final int read;
    private final String detailUrl;

    /**
     * Seven of the parameters are Strings, so order matters: avatar, user name, tag, title,
     * summary and image URL, then the three counts, and the detail URL last. Swapped strings still
     * compile without error.
     */
    public PictureInfo(String avatarUrl, String userName, String tag, String title, String summary,
                       String imageUrl, int praise, int comment, int read, String detailUrl) {
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.tag = tag;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.praise = praise;
        this.comment = comment;
        this.read = read;
        this.detailUrl = detailUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPraise() {
        return praise;
    }

    public int getComment() {
        return comment;
    }

    public int getRead() {
        return read;
    }
}
