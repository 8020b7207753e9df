/*
 * Holder of a URL, a city, a center name and a small picture path, each a string exposed through a
 * getter with no setter or logic.
 */
package com.zalsatro.b2b.bean;

public class CenterInfo {
    private String url;
    private String city;
    private String center_name;
    private String small_pic;

    public String getUrl() {
        return url;
    }

    public String getCity() {
        return city;
    }

    public String getCenter_name() {
        return center_name;
    }

    public String getSmall_pic() {
        return small_pic;
    }
}
