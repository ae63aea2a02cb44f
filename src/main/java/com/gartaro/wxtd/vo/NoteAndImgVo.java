/*
 * Note entity extended with its image list.
 */
package com.gartaro.wxtd.vo;

import com.gartaro.wxtd.entity.WxNoteEntity;
import com.gartaro.wxtd.entity.WxNoteImgEntity;

import java.util.List;

/**
 * 备忘录及其图片，用于列表展示和编辑
 */
public class NoteAndImgVo extends WxNoteEntity {
    /**
     * Null until set, unlike the pre-filled list in HabitAttendanceVo.
     */
    private List<WxNoteImgEntity> wxNoteImgEntityList;

    public List<WxNoteImgEntity> getWxNoteImgEntityList() {
        return wxNoteImgEntityList;
    }

    public void setWxNoteImgEntityList(List<WxNoteImgEntity> wxNoteImgEntityList) {
        this.wxNoteImgEntityList = wxNoteImgEntityList;
    }
}
