/*
 * Data holder for one to-do row: its text, the done and needs-reminder flags kept as strings, and
 * the reminder time.
 */
package com.gartaro.wxtd.entity;

import java.util.Date;

/**
 * 待办事项（wx_todo 表的一行）：isdone 与 isneedremind 取 "0" 或 "1"
 */
public class WxTodoEntity {
    private int id;
    private String content;
    /**
     * Kept as a String, so compare it with "1".equals(...) and not ==; the setter accepts any
     * value, not only "0" or "1".
     */
    private String isdone;
    private String isneedremind;
    /**
     * May be null; nothing here ties it to isneedremind, so a reminder time can stay set while
     * reminding is off.
     */
    private Date remindtime;

    /**
     * Leaves both flags null rather than "0", so callers must handle a missing flag.
     */
    public WxTodoEntity() {
    }

    public WxTodoEntity(int id, String content, String isdone, String isneedremind, Date remindtime) {
        this.id = id;
        this.content = content;
        this.isdone = isdone;
        this.isneedremind = isneedremind;
        this.remindtime = remindtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsdone() {
        return isdone;
    }

    public void setIsdone(String isdone) {
        this.isdone = isdone;
    }

    public String getIsneedremind() {
        return isneedremind;
    }

    public void setIsneedremind(String isneedremind) {
        this.isneedremind = isneedremind;
    }

    public Date getRemindtime() {
        return remindtime;
    }

    public void setRemindtime(Date remindtime) {
        this.remindtime = remindtime;
    }
}
