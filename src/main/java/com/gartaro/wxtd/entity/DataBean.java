/*
 * Read-only reply holder pairing an int status code with a User, which stays null when unset.
 */
package com.gartaro.wxtd.entity;

/**
 * 服务端的应答：code 0 成功，1 验证码错误，2 验证码超时
 */
public class DataBean {
    private int code;
    private User user;

    public int getCode() {
        return code;
    }

    public User getUser() {
        return user;
    }
}
