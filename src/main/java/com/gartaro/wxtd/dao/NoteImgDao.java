/*
 * Keeps image URLs linked to notes in the wx_note_img table. Each method opens a writable database
 * through DBHelper, runs a single statement and closes it; getByNoteId turns the matching rows
 * into WxNoteImgEntity objects.
 */
package com.gartaro.wxtd.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gartaro.wxtd.entity.WxNoteImgEntity;
import com.gartaro.wxtd.utils.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class NoteImgDao {
    private DBHelper dbHelper;

    public NoteImgDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Only note_id and url are set, so the database assigns id; the result is the new row id, or
     * -1 if the insert failed.
     */
    public Long add(WxNoteImgEntity wnie){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("note_id",wnie.getNoteId());
        cv.put("url",wnie.getUrl());
        Long id=db.insert("wx_note_img", null, cv);
        db.close();
        Log.e("TAG","插入成功，返回记录id="+id);
        return id;
    }

    public void deleteById(int id){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        int delCount=db.delete("wx_note_img", "id=?", new String[]{""+id});
        Log.e("TAG","deleteCount="+delCount);
        db.close();
    }

    public void deleteByNoteId(int noteId){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // Clears all images of one note in one statement; a note with no images gives a count of
        // 0.
        int delCount=db.delete("wx_note_img", "note_id=?", new String[]{""+noteId});
        Log.e("TAG","deleteCount="+delCount);
        db.close();
    }

    public void update(WxNoteImgEntity wnie){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("note_id",wnie.getNoteId());
        cv.put("url",wnie.getUrl());
        // Rewrites note_id and url of the row with the entity's id, so an image can be moved to
        // another note; an unknown id updates nothing.
        int updateCount=db.update("wx_note_img", cv, "id=?", new String[]{String.valueOf(wnie.getId())});
        Log.e("TAG","updateCount="+updateCount);
        db.close();
    }

    public List<WxNoteImgEntity> getByNoteId(int noteId){
        List<WxNoteImgEntity> list=new ArrayList<>();
        SQLiteDatabase db;
        db=dbHelper.getWritableDatabase();
        Cursor cursor=db.query("wx_note_img", null, "note_id=?", new String[]{Integer.toString(noteId)}, null, null, null);
        while (cursor.moveToNext()) {
            // Positional reads assume the column order id, note_id, url.
            int id=cursor.getInt(0);
            int noteId1=cursor.getInt(1);
            String url=cursor.getString(2);
            WxNoteImgEntity wnie=new WxNoteImgEntity(id,noteId1,url);
            list.add(wnie);
        }
        cursor.close();
        db.close();
        return list;
    }
}
