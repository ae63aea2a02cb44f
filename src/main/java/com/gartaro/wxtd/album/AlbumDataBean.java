/*
 * Plain model of one album row. Only the name can change after construction; the id, type, cover
 * path and file count stay fixed.
 */
package com.gartaro.wxtd.album;

/**
 * 相册（表 album）：类型 "0" 图片，其他为视频；cover 为封面文件路径，count 为文件数
 */
public class AlbumDataBean {
    private int id;
    private String name;
    private String type;
    private String cover;
    /**
     * Stored as given by the constructor and not recomputed when files are added or removed.
     */
    private int count;

    public AlbumDataBean(int id, String name, String type, String cover, int count) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.cover = cover;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public int getCount() {
        return count;
    }
}
