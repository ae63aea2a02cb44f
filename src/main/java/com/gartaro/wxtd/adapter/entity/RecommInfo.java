/*
 * Same fields as PictureInfo plus a leading int type, all final and set once by the constructor;
 * no accessors are declared, so the values cannot change after construction.
 */
package com.gartaro.wxtd.adapter.entity;

/**
 * 演示用的推荐图文
 */
public class RecommInfo {
    private final int type;
    private final String avatarUrl;
    private final String userName;
    private final String tag;
    private final String title;
    private final String summary;
    private final String imageUrl;
    private final int praise;
    private final int comment;
    private final int read;
    private final String detailUrl;

    /**
     * Positional parameters: type first, then six strings, three counts and the detail URL last;
     * the compiler cannot catch two strings passed in swapped order.
     */
    public RecommInfo(int type, String avatarUrl, String userName, String tag, String title, String summary,
                      String imageUrl, int praise, int comment, int read, String detailUrl) {
        this.type = type;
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
}
