/*
 * Tag and title are fixed at construction, while summary, detail URL and image URL default to
 * empty strings and are set through setters that return this, so the calls can be chained.
 */
package com.gartaro.wxtd.adapter.entity;

/**
 * 演示用的资讯：标签、标题，摘要、详情地址和配图由链式设置
 */
public class NewInfo {
    private final String tag;
    private final String title;
    private String summary = "";
    private String detailUrl = "";
    private String imageUrl = "";

    public NewInfo(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public NewInfo setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public NewInfo setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        return this;
    }

    public NewInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
