package com.gartaro.wxtd.vo;

import com.gartaro.wxtd.entity.WxAttendanceEntity;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 习惯及其打卡记录，以 JSON 在页面之间传递
 */
public class HabitAttendanceVo {
    private int id;
    private String name;
    private String subtitle;
    private int backgroundColor;
    private int type;
    private int times;
    private int frequency;
    private String days;
    private Date startDate;
    private int remindDate;
    private Time remindTime;
    private int needMark;
    private int status;
    private List<WxAttendanceEntity> attendanceEntities = new ArrayList<>();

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

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(int remindDate) {
        this.remindDate = remindDate;
    }

    public Time getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Time remindTime) {
        this.remindTime = remindTime;
    }

    public int getNeedMark() {
        return needMark;
    }

    public void setNeedMark(int needMark) {
        this.needMark = needMark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WxAttendanceEntity> getAttendanceEntities() {
        return attendanceEntities;
    }

    public void setAttendanceEntities(List<WxAttendanceEntity> attendanceEntities) {
        this.attendanceEntities = attendanceEntities;
    }
}
