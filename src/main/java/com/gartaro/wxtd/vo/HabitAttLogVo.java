/*
 * Bean that groups one habit's records for a single date: its check-in list, its diary entry and
 * the diary's images, plus the habit's type, daily target, color and id. Every field has a plain
 * getter and setter with no checks, and the setters keep the list references they are given.
 */
package com.gartaro.wxtd.vo;

import com.gartaro.wxtd.entity.WxAttLogEntity;
import com.gartaro.wxtd.entity.WxAttLogImgEntity;
import com.gartaro.wxtd.entity.WxAttendanceEntity;

import java.util.List;

/**
 * 一个习惯某一天的打卡记录、日记和日记图片
 */
public class HabitAttLogVo {
    /**
     * 0 单次打卡，1 计次打卡
     */
    private int type;
    /**
     * 每日目标次数
     */
    private int times;
    /**
     * Stored as given, with no color conversion here.
     */
    private int bgColor;
    private int habitId;
    /**
     * yyyy-MM-dd
     */
    private String date;
    /**
     * 当天的打卡记录
     */
    private List<WxAttendanceEntity> attList;
    /**
     * 当天的日记，没有时为新建的空日记
     */
    private WxAttLogEntity wxAttLogEntity;
    /**
     * Images of the diary entry. This stays null until set, because no default list is created.
     */
    private List<WxAttLogImgEntity> attLogImgList;

    /**
     * The no-argument constructor leaves every list and object field null and every int at 0.
     */
    public HabitAttLogVo() {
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

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<WxAttendanceEntity> getAttList() {
        return attList;
    }

    public void setAttList(List<WxAttendanceEntity> attList) {
        this.attList = attList;
    }

    public WxAttLogEntity getWxAttLogEntity() {
        return wxAttLogEntity;
    }

    public void setWxAttLogEntity(WxAttLogEntity wxAttLogEntity) {
        this.wxAttLogEntity = wxAttLogEntity;
    }

    public List<WxAttLogImgEntity> getAttLogImgList() {
        return attLogImgList;
    }

    public void setAttLogImgList(List<WxAttLogImgEntity> attLogImgList) {
        this.attLogImgList = attLogImgList;
    }
}
