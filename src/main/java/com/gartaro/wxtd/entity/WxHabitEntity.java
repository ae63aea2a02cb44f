/*
 * Mutable record of one habit: its display fields, counting type, frequency rule, start date,
 * reminder and status, all stored as given with no validation. The meaning of days depends on
 * frequency, so the two must be set together. For frequency 0, days holds weekday numbers such as
 * 1,3,5; otherwise it holds a count such as 3. remindTime uses java.sql.Time, whose string form
 * shows only the time of day.
 */
package com.gartaro.wxtd.entity;

import java.sql.Time;
import java.util.Date;

/**
 * 习惯：wx_habit 表的一行
 */
public class WxHabitEntity {
    private int id;
    private String name;
    private String subtitle;
    private int backgroundColor;
    /**
     * 0 单次打卡，1 计次打卡
     */
    private int type;
    /**
     * Independent of type: nothing in this class resets or checks it when type changes.
     */
    private int times;
    /**
     * 0 每周固定星期，1 每周 N 天，2 每月 N 天
     */
    private int frequency;
    /**
     * frequency 为 0 时是星期列表 "1,2,3"，否则是天数
     */
    private String days;
    private Date startDate;
    private int needMark;
    private Time remindTime;
    /**
     * 0 进行中，1 已暂停
     */
    private int status;
    private int remindDate;

    public WxHabitEntity() {
    }

    /**
     * Thirteen parameters, with several ints in a row (backgroundColor, type, times, frequency).
     * The order must match this signature exactly, since swapped ints compile without error.
     */
    public WxHabitEntity(int id, String name, String subtitle, int backgroundColor, int type, int times, int frequency,
                         String days, Date startDate, int needMark, Time remindTime, int status, int remindDate) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.type = type;
        this.times = times;
        this.frequency = frequency;
        this.days = days;
        this.startDate = startDate;
        this.needMark = needMark;
        this.remindTime = remindTime;
        this.status = status;
        this.remindDate = remindDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * Changing frequency does not rewrite days, so callers must also update days to the matching
     * form.
     */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getDays() {
        return days;
    }

    /**
     * Stored as raw text and not parsed here; for example 1,2,3 and 3,2,1 are kept as different
     * values.
     */
    public void setDays(String days) {
        this.days = days;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getNeedMark() {
        return needMark;
    }

    public void setNeedMark(int needMark) {
        this.needMark = needMark;
    }

    public Time getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Time remindTime) {
        this.remindTime = remindTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; only 0 and 1 carry the meanings documented on the field.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(int remindDate) {
        this.remindDate = remindDate;
    }
}
