/*
 * Manages to-do items in the wx_todo table: content, a done flag, a remind flag, and a reminder
 * time kept as "yyyy-MM-dd HH:mm:ss" text. The flags go in and come out as strings unchanged,
 * while the reminder time is formatted on write and parsed back to a Date on read. getAll and
 * getListByIsDone build entities the same way and differ only in their filter. Each call opens and
 * closes its own writable database from DBHelper.
 */
package com.gartaro.wxtd.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gartaro.wxtd.entity.WxTodoEntity;
import com.gartaro.wxtd.utils.DBHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodoDao {
    private DBHelper dbHelper;

    public TodoDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    public List<WxTodoEntity> getAll(){
        List<WxTodoEntity> list=new ArrayList<>();
        SQLiteDatabase db;
        db=dbHelper.getWritableDatabase();
        // No selection and no ordering are given, so rows come back in whatever order SQLite
        // returns them.
        Cursor cursor=db.query("wx_todo", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are read by index, relying on the order id, content, isdone, isneedremind,
            // remindtime.
            int id=cursor.getInt(0);
            String content=cursor.getString(1);
            String isdone=cursor.getString(2);
            String isneedremind=cursor.getString(3);
            String remindtimeStr=cursor.getString(4);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date remindtime=null;
            try {
                remindtime=sdf.parse(remindtimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            WxTodoEntity todo=new WxTodoEntity(id,content,isdone,isneedremind,remindtime);
            list.add(todo);
        }
        cursor.close();
        db.close();
        return list;
    }

    public Long add(WxTodoEntity wte){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // remindtime is formatted whatever isneedremind holds, so the entity must carry a Date
        // here in every case.
        String remindtime=sdf.format(wte.getRemindtime());
        ContentValues cv=new ContentValues();
        cv.put("content",wte.getContent());
        cv.put("isdone",wte.getIsdone());
        cv.put("isneedremind",wte.getIsneedremind());
        cv.put("remindtime",remindtime);
        // Returns the generated row id, or -1 if the insert fails.
        Long id=db.insert("wx_todo", null, cv);
        db.close();
        Log.e("TAG","插入成功，返回记录id="+id);
        return id;
    }

    public void deleteById(int id){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        int delCount=db.delete("wx_todo", "id=?", new String[]{""+id});
        Log.e("TAG","deleteCount="+delCount);
        db.close();
    }

    public void update(WxTodoEntity wte){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String remindtime=sdf.format(wte.getRemindtime());
        ContentValues cv=new ContentValues();
        cv.put("content",wte.getContent());
        cv.put("isdone",wte.getIsdone());
        cv.put("isneedremind",wte.getIsneedremind());
        cv.put("remindtime",remindtime);
        // Every column but id is replaced from the entity; if no row has that id the count is 0
        // and no row is created.
        int updateCount=db.update("wx_todo", cv, "id=?", new String[]{String.valueOf(wte.getId())});
        Log.e("TAG","updateCount="+updateCount);
        db.close();
    }

    public List<WxTodoEntity> getListByIsDone(String isdone){
        List<WxTodoEntity> list=new ArrayList<>();
        SQLiteDatabase db;
        db=dbHelper.getWritableDatabase();
        // The flag is matched as text, so the caller must pass exactly the stored value.
        Cursor cursor=db.query("wx_todo", null, "isdone=?", new String[]{isdone}, null, null, null);
        while (cursor.moveToNext()) {
            int id=cursor.getInt(0);
            String content=cursor.getString(1);
            String isdone1=cursor.getString(2);
            String isneedremind=cursor.getString(3);
            String remindtimeStr=cursor.getString(4);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date remindtime=null;
            try {
                remindtime=sdf.parse(remindtimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            WxTodoEntity todo=new WxTodoEntity(id,content,isdone1,isneedremind,remindtime);
            list.add(todo);
        }
        cursor.close();
        db.close();
        return list;
    }
}
