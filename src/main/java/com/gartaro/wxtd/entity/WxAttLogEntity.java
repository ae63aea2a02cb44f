/*
 * Mutable record of one log entry that ties free text and a date to a habit through habitId. The
 * no-argument constructor leaves the ints at 0 and the references null. The four-argument
 * constructor sets every field directly.
 */
package com.gartaro.wxtd.entity;

import java.util.Date;

/**
 * 打卡日记：wx_log 表的一行
 */
public class WxAttLogEntity {
    /**
     * 0 表示尚未存入数据库
     */
    private int id;
    private int habitId;
    private String content;
    /**
     * 打卡时间，对应 date 列
     */
    private Date attDate;

    public WxAttLogEntity() {
    }

    /**
     * The order is id, habitId, content, attDate; id and habitId are both ints, so swapping them
     * still compiles.
     */
    public WxAttLogEntity(int id, int habitId, String content, Date attDate) {
        this.id = id;
        this.habitId = habitId;
        this.content = content;
        this.attDate = attDate;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getAttDate() {
        return attDate;
    }

    /**
     * Stores the given Date object itself, not a copy, so later changes to that object show up
     * here.
     */
    public void setAttDate(Date attDate) {
        this.attDate = attDate;
    }
}
