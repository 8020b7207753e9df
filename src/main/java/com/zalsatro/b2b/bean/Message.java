/*
 * title, content and url are private with no setters, so only reflection sets them. send_time and
 * img_path are public, so anyone can write them.
 */
package com.zalsatro.b2b.bean;

/**
 * One entry of the message centre. send_time and img_path are read as fields by the item binding;
 * any of the values may be null.
 */
public class Message {
    private String title;
    private String content;
    private String url;
    public String send_time;
    public String img_path;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
