/*
 * Plain holder of two public strings, corpId and name, with no logic.
 */
package com.zalsatro.b2b.bean;

public class CorpSummary {
    public String corpId;
    public String name;
}
