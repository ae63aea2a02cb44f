package com.gartaro.wxtd.vo;

import com.gartaro.wxtd.entity.WxNoteImgEntity;

import java.util.Date;
import java.util.List;

/**
 * 备忘录及其图片，用于列表展示和编辑
 */
public class NoteAndImgVo {
    private int id;
    private String title;
    private String content;
    private Date date;
    private List<WxNoteImgEntity> wxNoteImgEntityList;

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

    public List<WxNoteImgEntity> getWxNoteImgEntityList() {
        return wxNoteImgEntityList;
    }

    public void setWxNoteImgEntityList(List<WxNoteImgEntity> wxNoteImgEntityList) {
        this.wxNoteImgEntityList = wxNoteImgEntityList;
    }
}
