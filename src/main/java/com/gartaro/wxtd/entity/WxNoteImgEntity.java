/*
 * Data holder for one memo image: its own id, the id of the memo it belongs to and the image path
 * string.
 */
package com.gartaro.wxtd.entity;

/**
 * 备忘录的图片（wx_note_img 表的一行），url 为图片路径，"wxrc" 表示默认备忘录的内置图片
 */
public class WxNoteImgEntity {
    private int id;
    /**
     * Id of the owning memo row, kept as a plain int; nothing here checks that such a memo exists.
     */
    private int noteId;
    private String url;

    public WxNoteImgEntity() {
    }

    public WxNoteImgEntity(int id, int noteId, String url) {
        this.id = id;
        this.noteId = noteId;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
