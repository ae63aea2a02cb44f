/*
 * Stores and reads image records tied to a habit and a log entry in the wx_log_img table of the
 * database that DBHelper opens. Each method opens its own writable connection, does one insert,
 * delete, update or query, and closes it before returning, so no connection is held between calls.
 */
package com.gartaro.wxtd.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gartaro.wxtd.entity.WxAttLogImgEntity;
import com.gartaro.wxtd.utils.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class LogImgDao {
    private DBHelper dbHelper;

    public LogImgDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Returns the new row id that SQLiteDatabase.insert reports, or -1 if the insert failed; id is
     * not put into the values, so the database assigns it.
     */
    public Long add(WxAttLogImgEntity wlie){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("habit_id",wlie.getHabitId());
        cv.put("log_id",wlie.getLogId());
        cv.put("url",wlie.getUrl());
        Long id=db.insert("wx_log_img", null, cv);
        db.close();
        Log.e("TAG","插入成功，返回记录id="+id);
        return id;
    }

    public void deleteById(int id){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        int delCount=db.delete("wx_log_img", "id=?", new String[]{""+id});
        Log.e("TAG","deleteCount="+delCount);
        db.close();
    }

    public void deleteByHabitId(int habitId){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // Removes every image of the habit in one statement; a habit with no images just logs a
        // count of 0.
        int delCount=db.delete("wx_log_img", "habit_id=?", new String[]{""+habitId});
        Log.e("TAG","LogImgDao-deleteCount="+delCount);
        db.close();
    }

    public void update(WxAttLogImgEntity wlie){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("habit_id",wlie.getHabitId());
        cv.put("log_id",wlie.getLogId());
        cv.put("url",wlie.getUrl());
        // Overwrites habit_id, log_id and url of the row whose id equals the entity's id; if none
        // matches, the count is 0 and no row is created.
        int updateCount=db.update("wx_log_img", cv, "id=?", new String[]{String.valueOf(wlie.getId())});
        Log.e("TAG","updateCount="+updateCount);
        db.close();
    }

    public List<WxAttLogImgEntity> getByLogId(int logId){
        List<WxAttLogImgEntity> list=new ArrayList<>();
        SQLiteDatabase db;
        db=dbHelper.getWritableDatabase();
        Cursor cursor=db.query("wx_log_img", null, "log_id=?", new String[]{String.valueOf(logId)}, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are read by position, so this relies on the order id, habit_id, log_id, url.
            int id=cursor.getInt(0);
            int habitId=cursor.getInt(1);
            int logId1=cursor.getInt(2);
            String url=cursor.getString(3);
            WxAttLogImgEntity wlie=new WxAttLogImgEntity(id,habitId,logId1,url);
            list.add(wlie);
        }
        cursor.close();
        db.close();
        return list;
    }
}
