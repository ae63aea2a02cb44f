/*
 * Immutable model of one file row, linked to its album through album_id; there are no setters, so
 * a changed row needs a new object.
 */
package com.gartaro.wxtd.album;

/**
 * 相册里的文件（表 content）：类型 "0" 图片，其他为视频；path 为应用目录下的文件路径
 */
public class AlbumFilesDataBean {
    private int id;
    /**
     * Refers to the id of an AlbumDataBean; the getter keeps the underscored name.
     */
    private int album_id;
    private String name;
    private String type;
    private String path;

    public AlbumFilesDataBean(int id, int albumId, String name, String type, String path) {
        this.id = id;
        this.album_id = albumId;
        this.name = name;
        this.type = type;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
