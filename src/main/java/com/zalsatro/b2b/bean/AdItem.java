/*
 * Holds an item's image path, URL and text, exposing getters only and no setters.
 */
package com.zalsatro.b2b.bean;

public class AdItem {
    private String img_path;

    private String url;

    private String txt;

    public String getImg_path() {
        return img_path;
    }

    public String getTxt() {
        return txt;
    }

    public String getUrl() {
        return url;
    }
}
