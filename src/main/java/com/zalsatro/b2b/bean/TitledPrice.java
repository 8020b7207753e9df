/*
 * Holds a title and a price string in package-private fields with public getters.
 */
package com.zalsatro.b2b.bean;

public class TitledPrice {
    String title;
    String price;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
