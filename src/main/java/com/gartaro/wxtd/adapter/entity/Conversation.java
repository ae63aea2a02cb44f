/*
 * Immutable holder of four strings set once in the constructor; the date is kept as text rather
 * than parsed, and no accessors are declared.
 */
package com.gartaro.wxtd.adapter.entity;

/**
 * 演示用的会话：头像、昵称、最后一条消息、日期
 */
public class Conversation {
    private final String avatarUrl;
    private final String userName;
    private final String content;
    private final String date;

    public Conversation(String avatarUrl, String userName, String content, String date) {
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.content = content;
        this.date = date;
    }
}
