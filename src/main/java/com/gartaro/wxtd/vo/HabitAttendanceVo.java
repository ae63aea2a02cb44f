/*
 * Habit entity extended with its check-in records.
 */
package com.gartaro.wxtd.vo;

import com.gartaro.wxtd.entity.WxAttendanceEntity;
import com.gartaro.wxtd.entity.WxHabitEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 习惯及其打卡记录，以 JSON 在页面之间传递
 */
public class HabitAttendanceVo extends WxHabitEntity {
    /**
     * Starts as an empty list, so the getter does not return null unless a null is set.
     */
    private List<WxAttendanceEntity> attendanceEntities = new ArrayList<>();

    public List<WxAttendanceEntity> getAttendanceEntities() {
        return attendanceEntities;
    }

    public void setAttendanceEntities(List<WxAttendanceEntity> attendanceEntities) {
        this.attendanceEntities = attendanceEntities;
    }
}
