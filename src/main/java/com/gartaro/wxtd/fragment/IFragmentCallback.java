package com.gartaro.wxtd.fragment;

import java.util.Date;

/**
 * 日期页（A/B/C）与今日签到页之间的回调
 */
public interface IFragmentCallback {

    /**
     * 让页面显示指定日期并刷新
     *
     * @param msg  说明是谁发来的消息
     * @param date 页面要显示的日期
     */
    void receiveMsg(String msg, Date date);

    /**
     * 日期不变，只刷新习惯列表
     */
    void onlyRefreshDate();

    /**
     * 兄弟页要求同步
     */
    void needSync();
}
