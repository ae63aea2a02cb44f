/*
 * Mutable record of one image attached to a log entry, linking a local path to a habit and a log
 * entry through habitId and logId. No field is checked or derived; each is stored as given.
 */
package com.gartaro.wxtd.entity;

/**
 * 打卡日记的图片：wx_log_img 表的一行
 */
public class WxAttLogImgEntity {
    /**
     * 0 表示尚未存入数据库
     */
    private int id;
    private int habitId;
    private int logId;
    /**
     * 压缩后图片的本地路径
     */
    private String url;

    public WxAttLogImgEntity() {
    }

    /**
     * Three ints in a row (id, habitId, logId) can be swapped without a compile error, so callers
     * must keep this order.
     */
    public WxAttLogImgEntity(int id, int habitId, int logId, String url) {
        this.id = id;
        this.habitId = habitId;
        this.logId = logId;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
