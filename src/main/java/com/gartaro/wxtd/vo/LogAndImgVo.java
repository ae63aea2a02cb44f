/*
 * Editable bean for one habit's diary on a given day: habit id and name, check-in time, saved
 * diary id, text and images, each with a plain getter and setter.
 */
package com.gartaro.wxtd.vo;

import com.gartaro.wxtd.entity.WxAttLogImgEntity;

import java.util.List;

/**
 * 一个习惯某天的打卡日记及其图片，供写日记页编辑
 */
public class LogAndImgVo {
    private int habitId;
    private String habitName;
    /**
     * 打卡时间，yyyy-MM-dd HH:mm:ss
     */
    private String logDateTime;
    /**
     * 已保存日记的 id，0 表示还没有日记
     */
    private int logId;
    private String content;
    /**
     * Kept by reference; the setter does not copy the list.
     */
    private List<WxAttLogImgEntity> logImgs;

    /**
     * The defaults leave logId at 0, which marks a diary that is not yet saved, and leave the text
     * and image list null.
     */
    public LogAndImgVo() {
    }

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }

    public String getHabitName() {
        return habitName;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<WxAttLogImgEntity> getLogImgs() {
        return logImgs;
    }

    public void setLogImgs(List<WxAttLogImgEntity> logImgs) {
        this.logImgs = logImgs;
    }
}
