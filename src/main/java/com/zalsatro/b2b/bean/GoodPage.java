/*
 * Plain holder of a page count and a list of GoodItem.
 */
package com.zalsatro.b2b.bean;

import java.util.List;

public class GoodPage {
    public int totalPage;
    public List<GoodItem> goodList;
}
