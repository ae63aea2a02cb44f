/*
 * Mutable record of one check-in: its row id, the habit it counts toward through habitId, and when
 * it happened.
 */
package com.gartaro.wxtd.entity;

import java.util.Date;

/**
 * 打卡记录：wx_attendance 表的一行
 */
public class WxAttendanceEntity {
    private int id;
    private int habitId;
    private Date attendanceTime;

    public WxAttendanceEntity() {
    }

    /**
     * id comes before habitId and both are ints, so a call that swaps them still compiles.
     */
    public WxAttendanceEntity(int id, int habitId, Date attendanceTime) {
        this.id = id;
        this.habitId = habitId;
        this.attendanceTime = attendanceTime;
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

    public Date getAttendanceTime() {
        return attendanceTime;
    }

    /**
     * Keeps the caller's Date object itself, not a copy.
     */
    public void setAttendanceTime(Date attendanceTime) {
        this.attendanceTime = attendanceTime;
    }
}
