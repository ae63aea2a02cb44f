/*
 * Creates and seeds the app's SQLite database through Android's SQLiteOpenHelper. The framework
 * calls onCreate once, when the database file does not yet exist. It then runs every create-table
 * statement and inserts one sample habit, one note, one image row tied to that note, and one to-do
 * item. The note image insert uses the id returned by the note insert, so the seeding order
 * matters. onUpgrade changes no tables.
 */
package com.gartaro.wxtd.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		// Opens "wxtd.db" at schema version 1 with the default cursor factory; onCreate runs only
		// when that file is first created.
		super(context, "wxtd.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e("TAG", "DBHelper-onCreate");

		// The album and content tables use _id as their key, while every wx_ table below uses id.
		String sql = "create table album(_id integer primary key autoincrement, name varchar,type varchar,cover varchar,count integer)";
		db.execSQL(sql);
		sql = "create table content(_id integer primary key autoincrement,album_id integer, name varchar,type varchar,path varchar)";
		db.execSQL(sql);

		// days holds a comma-separated list of numbers as text, as in the "1,2,3,4,5,6,7" seed
		// value below.
		sql = "create table wx_habit\n"
				+ "(\n"
				+ "   id integer primary key autoincrement,\n"
				+ "   name                 varchar(32),\n"
				+ "   subtitle             varchar(128),\n"
				+ "   background_color     int,\n"
				+ "   type                 int,\n"
				+ "   times                int,\n"
				+ "   frequency            int,\n"
				+ "   days                 varchar(32),\n"
				+ "   start_date           date,\n"
				+ "   remind_date          int,\n"
				+ "   remind_time          time,\n"
				+ "   need_mark            int,\n"
				+ "   status               int\n" + ")";
		db.execSQL(sql);

		sql = "create table wx_attendance\n" + "(\n"
				+ "   id integer primary key autoincrement,\n"
				+ "   habit_id             integer,\n"
				+ "   attendance_time      datetime\n" + ");";
		db.execSQL(sql);

		sql = "create table wx_log\n" + "(\n"
				+ "   id integer primary key autoincrement,\n"
				+ "   habit_id             int,\n"
				+ "   content              varchar(256),\n"
				+ "   date                 datetime\n" + ");";
		db.execSQL(sql);

		sql = "create table wx_log_img\n" + "(\n"
				+ "   id integer primary key autoincrement,\n"
				+ "   habit_id             int,\n"
				+ "   log_id               int,\n"
				+ "   url                  varchar(128)\n" + ");";
		db.execSQL(sql);

		sql = "create table wx_todo\n" + "(\n"
				+ "   id integer primary key autoincrement,\n"
				+ "   content             varchar(64),\n"
				+ "   isdone               varchar(1),\n"
				+ "   isneedremind         varchar(1),\n"
				+ "   remindtime             datetime\n" + ");";
		db.execSQL(sql);

		sql = "create table wx_note\n" + "(\n"
				+ "   id integer primary key autoincrement,\n"
				+ "   title             varchar(32),\n"
				+ "   content              varchar(1600),\n"
				+ "   date                 datetime\n" + ");";
		db.execSQL(sql);

		sql = "create table wx_note_img\n" + "(\n"
				+ "   id integer primary key autoincrement,\n"
				+ "   note_id             int,\n"
				+ "   url                  varchar(128)\n" + ");";
		db.execSQL(sql);
		// One Date is captured, so every seeded row shares the same moment; sdf gives date-only
		// text and sdfFullTime gives full date-time text.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfFullTime = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		/****** 预设初始数据 *******/
		// 习惯追踪
		ContentValues values = new ContentValues();
		values.put("name", "每天打卡微笑日常");
		values.put("subtitle", "使用微笑日常，微笑每一天！");
		// The color is stored as a signed int exactly as given.
		values.put("background_color", -1612348039);
		values.put("type", 0);
		values.put("times", 1);
		values.put("frequency", 0);
		values.put("days", "1,2,3,4,5,6,7");
		values.put("start_date", sdf.format(date));
		values.put("remind_date", 11);
		values.put("remind_time", "08:30");
		values.put("need_mark", 1);
		values.put("status", 0);
		// insert returns the new row id, or -1 on failure; here the value is only logged.
		long id = db.insert("wx_habit", null, values);
		Log.e("TAG", "创建默认习惯数据成功，返回记录id=" + id);

		// 简单笔记
		values = new ContentValues();

		values.put("title", "微笑日常诞生记");
		values.put(
				"content",
				"一直想写一款极简风格的日常记录软件，终于在今年年初下定决心。历时整个春夏，就这样《微笑日常》诞生了！这是一个里程碑，未来会更好。期待与你共同体验微笑存在的每一天！");
		values.put("date", sdfFullTime.format(date));
		id = db.insert("wx_note", null, values);
		Log.e("TAG", "创建默认笔记数据成功，返回记录id=" + id);

		// 简单笔记图片
		values = new ContentValues();

		// id still holds the wx_note row id at this point, so this insert must follow the note
		// insert and come before id is reassigned.
		values.put("note_id", id);
		values.put("url", "wxrc");
		id = db.insert("wx_note_img", null, values);
		Log.e("TAG", "创建默认笔记照片数据成功，返回记录id=" + id);

		// 简单待办事项
		values = new ContentValues();
		values.put("content", "今晚8点学习使用微笑日常");
		// These flags are one-character strings, "0" or "1", to match the varchar(1) columns.
		values.put("isdone", "0");
		values.put("isneedremind", "1");
		// Appending a fixed clock time to the date-only text yields the same yyyy-MM-dd HH:mm:ss
		// form that sdfFullTime produces.
		values.put("remindtime", sdf.format(date) + " 20:00:00");
		id = db.insert("wx_todo", null, values);
		Log.e("TAG", "创建默认待办数据成功，返回记录id=" + id);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs, so existing tables and rows stay as they are when the version passed to the
		// constructor is raised.
		Log.e("TAG", "DBHelper-onUpgrade");
	}

}
