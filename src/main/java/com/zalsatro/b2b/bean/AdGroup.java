/*
 * Plain holder of two public lists of AdItem, with no logic.
 */
package com.zalsatro.b2b.bean;

import java.util.ArrayList;

public class AdGroup {
    public ArrayList<AdItem> ad_id_41;
    public ArrayList<AdItem> ad_id_44;
}
