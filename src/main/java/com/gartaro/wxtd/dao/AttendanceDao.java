/*
 * Stores and reads habit attendance records in the SQLite table wx_attendance, turning
 * WxAttendanceEntity objects into rows and back. Each method opens its own database through the
 * DBHelper built in the constructor and closes it before returning, so no connection or cursor
 * outlives a call. Times are stored as "yyyy-MM-dd HH:mm:ss" text. The date-filtered queries rely
 * on that fixed, zero-padded form, because text order then matches time order. Read methods take
 * columns by position, assuming the order id, habit_id, attendance_time.
 */
package com.gartaro.wxtd.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gartaro.wxtd.entity.WxAttendanceEntity;
import com.gartaro.wxtd.utils.DBHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttendanceDao {
    /**
     * Every public method gets a fresh database from this helper and closes that database before
     * returning.
     */
    private DBHelper dbHelper;

    public AttendanceDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Formats the entity's attendance time into the stored text form and inserts a row. Returns
     * the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public Long add(WxAttendanceEntity wxAttendanceEntity){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The pattern must match the one the readers parse and the range queries compare against,
        // or lookups by day will miss rows.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String attendanceTime= dateFormat.format(wxAttendanceEntity.getAttendanceTime())  ;
        ContentValues values = new ContentValues();
        values.put("habit_id", wxAttendanceEntity.getHabitId());
        values.put("attendance_time", attendanceTime);
        Long insert = db.insert("wx_attendance", null, values);
        db.close();
        Log.e("TAG", "插入成功，返回记录id="+insert);
        return insert;
    }
    /**
     * Removes the single row with this id. Deleting an id that is not there affects zero rows, and
     * the method only logs the count.
     */
    public void deleteById(int id){
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        int delete = writableDatabase.delete("wx_attendance", "id=?", new String[]{id + ""});
        Log.e("TAG", "deleteCount="+delete);
        writableDatabase.close();
    }
    /**
     * Removes every attendance row for the given habit, however many there are.
     */
    public void deleteByHabitId(int id){
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        int delete = writableDatabase.delete("wx_attendance", "habit_id=?", new String[]{id + ""});
        Log.e("TAG", "AttendanceDao-deleteCount="+delete);
        writableDatabase.close();
    }
    /**
     * Overwrites habit_id and attendance_time of the row whose id equals the entity's id. If no
     * row matches, nothing changes and the logged count is 0.
     */
    public void update(WxAttendanceEntity wxAttendanceEntity){
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String attendanceTime= dateFormat.format(wxAttendanceEntity.getAttendanceTime());

        ContentValues values = new ContentValues();
        values.put("habit_id", wxAttendanceEntity.getHabitId());
        values.put("attendance_time", attendanceTime);

        int updateCount = writableDatabase.update("wx_attendance", values, "id=?", new String[]{String.valueOf(wxAttendanceEntity.getId())});
        Log.e("TAG", "updateCount="+updateCount);
        writableDatabase.close();
    }
    /**
     * Returns every attendance row in the order the query yields, or an empty list when the table
     * has no rows.
     */
    public List<WxAttendanceEntity> getAll(){
        List<WxAttendanceEntity> list = new ArrayList<>();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = writableDatabase.query("wx_attendance", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are read by position: 0 id, 1 habit_id, 2 attendance_time.
            int id = cursor.getInt(0);
            int habitId =cursor.getInt(1);
            String att = cursor.getString(2);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date attendDate=null;
            try {
                attendDate = dateFormat.parse(att);
            } catch (ParseException e) {
                // A time that does not parse is logged, and the entity is still added with a null
                // date.
                e.printStackTrace();
            }
            list.add(new WxAttendanceEntity(id,habitId,attendDate));
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }
    /**
     * Finds attendance for one habit across whole days. The start day begins at 00:00:00 and the
     * end day ends at 23:59:59, so clock times in the Date arguments are ignored.
     */
    public List<WxAttendanceEntity> getByHabitIdAndDateScope(int habitId,Date startDate,Date endDate){
        List<WxAttendanceEntity> list = new ArrayList<>();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        String start=dayFormat.format(startDate);
        String end=dayFormat.format(endDate);
        // The bounds are compared as text. For example, start 2024-03-01 and end 2024-03-07 give
        // "2024-03-01 00:00:00" and "2024-03-07 23:59:59", and a stored "2024-03-07 18:20:00"
        // falls inside.
        Cursor cursor = writableDatabase.query("wx_attendance", null, "habit_id=? and attendance_time>=? and attendance_time<=?",
                new String[]{String.valueOf(habitId),start+" 00:00:00",end+" 23:59:59"} , null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            int habitId1 =cursor.getInt(1);
            String att = cursor.getString(2);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date attendDate=null;
            try {
                attendDate = dateFormat.parse(att);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            list.add(new WxAttendanceEntity(id,habitId1,attendDate));
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }
    /**
     * Works like the range query with the start and end set to the same day, so it returns that
     * habit's records for a single calendar day.
     */
    public List<WxAttendanceEntity> getByHabitIdAndDate(int habitId,Date date){
        List<WxAttendanceEntity> list = new ArrayList<>();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String format = dateFormat.format(date);
        Cursor cursor = writableDatabase.query("wx_attendance", null, "habit_id=? and attendance_time>=? and attendance_time<=?",
                new String[]{String.valueOf(habitId),format+" 00:00:00",format+" 23:59:59"} , null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            int habitId1 =cursor.getInt(1);
            String att = cursor.getString(2);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date attendDate=null;
            try {
                attendDate = dateFormat1.parse(att);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            list.add(new WxAttendanceEntity(id,habitId1,attendDate));
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }
    /**
     * Returns all attendance rows for one habit with no date limit. A habit with no records gives
     * an empty list.
     */
    public List<WxAttendanceEntity> getByHabitId(int habitId){
        List<WxAttendanceEntity> list = new ArrayList<>();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = writableDatabase.query("wx_attendance", null, "habit_id=?",
                new String[]{String.valueOf(habitId)} , null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            int habitId1 =cursor.getInt(1);
            String att = cursor.getString(2);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date attendDate=null;
            try {
                attendDate = dateFormat.parse(att);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            list.add(new WxAttendanceEntity(id,habitId1,attendDate));
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }
}
