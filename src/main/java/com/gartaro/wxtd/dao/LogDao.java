/*
 * Stores and reads habit log entries in the SQLite table wx_log: the owning habit id, text content
 * and a date stored as "yyyy-MM-dd HH:mm:ss". Each method opens a database through the DBHelper
 * made in the constructor and closes it before returning. The day lookup turns a date string into
 * a pair of text bounds covering that whole day.
 */
package com.gartaro.wxtd.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gartaro.wxtd.entity.WxAttLogEntity;
import com.gartaro.wxtd.utils.DBHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogDao {
    private DBHelper dbHelper;

    public LogDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Inserts one log entry with its date formatted to seconds, and returns the new row id or -1
     * on failure.
     */
    public Long add(WxAttLogEntity wxLog) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String logDate = dateFormat.format(wxLog.getAttDate()) ;

        ContentValues values = new ContentValues();
        values.put("habit_id", wxLog.getHabitId());
        values.put("content", wxLog.getContent());
        values.put("date", logDate);
        Long insert = db.insert("wx_log", null, values);
        db.close();
        Log.e("TAG", "插入成功，返回记录id="+insert);
        return insert;
    }

    public void deleteById(int id){
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        int delete = writableDatabase.delete("wx_log", "id=?", new String[]{id + ""});
        Log.e("TAG", "deleteCount="+delete);
        writableDatabase.close();
    }
    /**
     * Removes every log entry tied to the habit, any number of rows.
     */
    public void deleteByHabitId(int habitId){
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        int delete = writableDatabase.delete("wx_log", "habit_id=?", new String[]{habitId + ""});
        Log.e("TAG", "LogDao-deleteCount="+delete);
        writableDatabase.close();
    }

    /**
     * Rewrites habit_id, content and date of the row matching the entry's id. A missing id updates
     * zero rows.
     */
    public void update(WxAttLogEntity wxLog){
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String logDate = dateFormat.format(wxLog.getAttDate()) ;

        ContentValues values = new ContentValues();
        values.put("habit_id", wxLog.getHabitId());
        values.put("content", wxLog.getContent());
        values.put("date", logDate);

        int updateCount = writableDatabase.update("wx_log", values, "id=?", new String[]{String.valueOf(wxLog.getId())});
        Log.e("TAG", "updateCount="+updateCount);
        writableDatabase.close();
    }
    /**
     * Returns the given habit's log entries dated on the given day, or an empty list if there are
     * none.
     */
    public List<WxAttLogEntity> getByHabitIdAndDate(int habitId,String date){

        // Parsing and then reformatting normalises the input. A lenient parse of "2024-3-5"
        // reformats as "2024-03-05", so the bounds keep the zero-padded shape the stored dates
        // use.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date1=null;
        try {
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<WxAttLogEntity> list = new ArrayList<>();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        // The bounds run from the start to the last second of the day, for example "2024-03-05
        // 00:00:00" to "2024-03-05 23:59:59", compared as text.
        Cursor cursor = writableDatabase.query("wx_log", null, "habit_id=? and date>=? and date<=?",
                new String[]{String.valueOf(habitId),dateFormat.format(date1)+" 00:00:00",dateFormat.format(date1)+" 23:59:59"} , null, null, null);

        WxAttLogEntity logEntry;
        while (cursor.moveToNext()) {
            // Columns are read by position: 0 id, 1 habit_id, 2 content, 3 date.
            int id = cursor.getInt(0);
            int habitId1=cursor.getInt(1);
            String content = cursor.getString(2);
            String dateStr = cursor.getString(3);
            SimpleDateFormat dateFormat1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date logDate=null;
            try {
                logDate= dateFormat1.parse(dateStr);
            } catch (ParseException e) {
                // An unparseable stored date is logged, and the entry is added with a null date.
                e.printStackTrace();
            }
            logEntry = new WxAttLogEntity(id,habitId1, content, logDate);

            list.add(logEntry);
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }
}
