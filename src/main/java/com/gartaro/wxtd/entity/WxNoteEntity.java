/*
 * Plain data holder for one memo row: an int id, a title, the content text and a Date, filled
 * either all at once by the four-argument constructor or field by field through the setters.
 */
package com.gartaro.wxtd.entity;

import java.util.Date;

/**
 * 备忘录（wx_note 表的一行）
 */
public class WxNoteEntity {
    private int id;
    private String title;
    private String content;
    /**
     * Held by reference, so the getter and setter pass the same mutable Date object, and changing
     * it outside also changes this note.
     */
    private Date date;

    /**
     * Leaves id at 0 and the other fields null until the setters run.
     */
    public WxNoteEntity() {
    }

    public WxNoteEntity(int id, String title, String content, Date date) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
