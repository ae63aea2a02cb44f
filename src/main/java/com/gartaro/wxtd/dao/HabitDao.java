/*
 * Stores and reads habits in the SQLite table wx_habit, mapping WxHabitEntity to rows and back.
 * Each call opens a database through its own DBHelper and closes it before returning. add and
 * update write the same twelve columns. The two readers rebuild entities from columns read by
 * position. start_date is stored as "yyyy-MM-dd" text, and getByDate depends on text comparison of
 * that column against a timestamp.
 */
package com.gartaro.wxtd.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.utils.DBHelper;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HabitDao {
    private DBHelper dbHelper;

    public HabitDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Inserts a habit and returns the new row id, or -1 if the insert fails. The start date is
     * kept as a day only, so any time of day in the entity is dropped.
     */
    public Long add(WxHabitEntity habit) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = dateFormat.format(habit.getStartDate());

        // Both reminder columns receive empty strings. When a reader parses such a row, the
        // reminder time comes back null.
        String remindTime = "";
        String remindDate="";

        ContentValues values = new ContentValues();
        values.put("name", habit.getName());
        values.put("subtitle", habit.getSubtitle());
        values.put("background_color", habit.getBackgroundColor());
        values.put("type", habit.getType());
        values.put("times", habit.getTimes());
        values.put("frequency", habit.getFrequency());
        values.put("days", habit.getDays());
        // start_date must stay in "yyyy-MM-dd" form, because getByDate compares it as text and
        // both readers parse it with that pattern.
        values.put("start_date", startDate);
        values.put("remind_date", remindDate);
        values.put("remind_time", remindTime);
        values.put("need_mark", habit.getNeedMark());
        values.put("status", habit.getStatus());

        Long insert = db.insert("wx_habit", null, values);
        db.close();
        Log.e("TAG", "插入成功，返回记录id="+insert);
        return insert;
    }

    public void deleteById(int id) {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        int delete = writableDatabase.delete("wx_habit", "id=?", new String[]{id + ""});
        Log.e("TAG", "HabitDao-deleteCount=" + delete);
        writableDatabase.close();
    }

    /**
     * Writes the same column set as add over the row whose id equals the habit's id. When no row
     * matches, the logged count is 0 and nothing else happens.
     */
    public void update(WxHabitEntity habit) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = dateFormat.format(habit.getStartDate());

        String remindTime = "";
        String remindDate="";

        ContentValues values = new ContentValues();
        values.put("name", habit.getName());
        values.put("subtitle", habit.getSubtitle());
        values.put("background_color", habit.getBackgroundColor());
        values.put("type", habit.getType());
        values.put("times", habit.getTimes());
        values.put("frequency", habit.getFrequency());
        values.put("days", habit.getDays());
        values.put("start_date", startDate);
        values.put("remind_date", remindDate);
        values.put("remind_time", remindTime);
        values.put("need_mark", habit.getNeedMark());
        values.put("status", habit.getStatus());

        int updateCount = db.update("wx_habit", values, "id=?", new String[]{String.valueOf(habit.getId())});
        Log.e("TAG", "updateCount=" + updateCount);
        db.close();
    }

    /**
     * Returns every habit regardless of status, or an empty list if the table is empty.
     */
    public List<WxHabitEntity> getAll() {
        List<WxHabitEntity> list = new ArrayList<>();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        // Columns are read by position: 0 is id, 1 to 8 run through start_date, 9 is remind_date, 10
        // is the reminder text, 11 is need_mark and 12 is status. Changing the table's
        // column order breaks this mapping.
        Cursor cursor = writableDatabase.query("wx_habit", null, null, null, null, null, null);

        WxHabitEntity habit;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            String subtitle = cursor.getString(2);
            int backgroundColor = cursor.getInt(3);
            int type = cursor.getInt(4);
            int times = cursor.getInt(5);
            int frequency = cursor.getInt(6);
            String days = cursor.getString(7);

            String startDateStr = cursor.getString(8);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = null;
            try {
                startDate = dateFormat.parse(startDateStr);
            } catch (ParseException e) {
                // An unparseable start date is logged, and the habit keeps a null start date.
                e.printStackTrace();
            }

            int needMark = cursor.getInt(11);

            String remindTimeStr = cursor.getString(10);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm");
            Time remindTime = null;
            try {
                // An empty or unparseable reminder leaves remindTime null, and the habit is still
                // added.
                remindTime = new Time(dateFormat1.parse(remindTimeStr).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int status = cursor.getInt(12);
            // remind_date is read as an int, even though the writers in this class put an empty
            // string there.
            int remindDate = cursor.getInt(9);

            // The constructor takes needMark, then remindTime, then status, then remindDate. This
            // order differs from the column order, so the locals must be passed exactly in this
            // sequence.
            habit = new WxHabitEntity(id, name, subtitle, backgroundColor, type, times, frequency, days, startDate, needMark, remindTime, status,remindDate);

            list.add(habit);
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }

    /**
     * Returns habits with status 0 whose start day is on or before the given moment. This gives an
     * empty list when none match.
     */
    public List<WxHabitEntity> getByDate(Date today) {
        // The full timestamp works as an upper bound. For example, start_date "2024-05-01" is a
        // prefix of "2024-05-01 09:30:00", so it sorts before it as text and a habit starting that
        // same day is included.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String todayStr = dateFormat.format(today);

        List<WxHabitEntity> list = new ArrayList<>();
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        // Both conditions are bound as string arguments, so status is compared against the text
        // "0".
        Cursor cursor = writableDatabase.query("wx_habit", null, "status=? and start_date<=?", new String[]{"0", todayStr}, null, null, null);
        WxHabitEntity habit;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            String subtitle = cursor.getString(2);
            int backgroundColor = cursor.getInt(3);
            int type = cursor.getInt(4);
            int times = cursor.getInt(5);
            int frequency = cursor.getInt(6);
            String days = cursor.getString(7);

            String startDateStr = cursor.getString(8);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = null;
            try {
                startDate = dateFormat1.parse(startDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int needMark = cursor.getInt(11);

            String remindTimeStr = cursor.getString(10);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
            Time remindTime = null;
            try {
                // Uses "HH:mm", a 24-hour clock. An empty or unparseable reminder leaves remindTime
                // null.
                remindTime = new Time(dateFormat2.parse(remindTimeStr).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int status = cursor.getInt(12);

            int remindDate = cursor.getInt(9);

            habit = new WxHabitEntity(id, name, subtitle, backgroundColor, type, times, frequency, days, startDate, needMark, remindTime, status,remindDate);

            list.add(habit);
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }
}
