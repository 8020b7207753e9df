/*
 * Read-only holder of four strings. The fields are private, with no setters or constructor, so
 * only reflection can fill them.
 */
package com.zalsatro.b2b.bean;

/**
 * A solution (解决方案) row: title, description, content and price, each possibly null.
 */
public class ProductItem {
    private String title;
    private String desc;
    private String content;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }
}
