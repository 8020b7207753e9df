/*
 * Holds a single name string, read through its only getter.
 */
package com.zalsatro.b2b.bean;

public class NameItem {
    private String name;

    public String getName() {
        return name;
    }
}
