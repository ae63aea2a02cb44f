/*
 * Plain holder for a user's id, name, avator, phone and introduction, all stored as strings.
 */
package com.gartaro.wxtd.entity;

/**
 * 服务端的用户
 */
public class User {
    private String id;
    private String name;
    private String avator;
    /**
     * Only phone has no setter, so code using this class can read it but not change it.
     */
    private String phone;
    private String introduction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
