package com.zalsatro.b2b.bean;

import java.util.List;

/**
 * One page of Message items, together with the total page count.
 */
public class ListPage {
    public int totalPage;
    public List<Message> list;
}
