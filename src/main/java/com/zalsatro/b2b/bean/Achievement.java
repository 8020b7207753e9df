/*
 * Read-only holder: the fields are private with no setters or constructor, so only reflection can
 * fill them.
 */
package com.zalsatro.b2b.bean;

/**
 * A technology achievement (科技成果) row: title, description and price, each possibly null.
 */
public class Achievement {
    private String title;
    private String desc;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }
}
