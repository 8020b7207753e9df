/*
 * Generic holder of a page index, a page count and a list of T.
 */
package com.zalsatro.b2b.bean;

import java.util.List;

public class RecommendPage<T> {
    public int pageIndx;
    public int totalPage;
    public List<T> goodList;
}
