/*
 * Generic holder of a page count and one page's list of T.
 */
package com.zalsatro.b2b.bean;

import java.util.List;

public class ListPage<T> {
    public int totalPage;
    public List<T> list;
}
