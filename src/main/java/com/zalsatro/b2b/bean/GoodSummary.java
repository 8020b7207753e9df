/*
 * Holder of a good's id, name, logo, summary, recommend text, money and time scope, money rate and
 * advantage list, all read through getters with no setters or logic.
 */
package com.zalsatro.b2b.bean;

import java.util.List;

public class GoodSummary {
    private String id;

    private String summary;

    private String logo;

    private String moneyScope;

    /**
     * The only list field; its getter returns this same list object, so changes a caller makes to
     * it show here.
     */
    private List<String> advantage;

    private String name;

    private String recommend;

    private String timeScope;

    private String moneyRate;

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getAdvantage() {
        return advantage;
    }

    public String getName() {
        return name;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getMoneyScope() {
        return moneyScope;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public String getMoneyRate() {
        return moneyRate;
    }
}
