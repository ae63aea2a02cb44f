// Stand-in for XUI (not served here): one page of a banner, an image address with its title.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    private String mImgUrl;
    private String mTitle;

    public BannerItem setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
        return this;
    }

    public BannerItem setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}
