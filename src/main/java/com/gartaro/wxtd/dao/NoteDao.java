/*
 * Persists notes in the wx_note table, turning each note's Date into a "yyyy-MM-dd HH:mm:ss"
 * string on the way in and back into a Date on the way out. Every method opens a writable database
 * from DBHelper, performs one operation and closes it, so calls don't share a connection.
 */
package com.gartaro.wxtd.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gartaro.wxtd.entity.WxNoteEntity;
import com.gartaro.wxtd.utils.DBHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoteDao {
    private DBHelper dbHelper;

    public NoteDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    public Long add(WxNoteEntity note){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // The stored text uses a zero-padded, year-first layout, which is what lets getAll sort by
        // the raw string.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date=sdf.format(note.getDate());
        ContentValues cv=new ContentValues();
        cv.put("title",note.getTitle());
        cv.put("content",note.getContent());
        cv.put("date",date);
        // Returns the generated row id, or -1 when SQLiteDatabase.insert fails.
        Long id=db.insert("wx_note", null, cv);
        db.close();
        Log.e("TAG","插入成功，返回记录id="+id);
        return id;
    }

    public void deleteById(int id){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        int delCount=db.delete("wx_note", "id=?", new String[]{""+id});
        Log.e("TAG","deleteCount="+delCount);
        db.close();
    }

    public void update(WxNoteEntity note){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date=sdf.format(note.getDate());
        ContentValues cv=new ContentValues();
        cv.put("title",note.getTitle());
        cv.put("content",note.getContent());
        cv.put("date",date);
        // All three columns are rewritten from the entity, so a caller changing only the title
        // must still pass the current content and date.
        int updateCount=db.update("wx_note", cv, "id=?", new String[]{String.valueOf(note.getId())});
        Log.e("TAG","updateCount="+updateCount);
        db.close();
    }

    public List<WxNoteEntity> getAll(){
        List<WxNoteEntity> list=new ArrayList<>();
        SQLiteDatabase db;
        db=dbHelper.getWritableDatabase();
        // Sorting the text column descending puts the newest notes first, because the fixed-width
        // format orders the same way as time.
        Cursor cursor=db.query("wx_note", null, null, null, null, null, "date DESC");
        while (cursor.moveToNext()) {
            int id=cursor.getInt(0);
            String title=cursor.getString(1);
            String content=cursor.getString(2);
            String dateStr=cursor.getString(3);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date=null;
            try {
                date=sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            WxNoteEntity note=new WxNoteEntity(id,title,content,date);
            list.add(note);
        }
        cursor.close();
        db.close();
        return list;
    }
}
