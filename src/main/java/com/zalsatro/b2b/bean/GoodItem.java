/*
 * Holds one good's fields as strings; only getPrice transforms its value.
 */
package com.zalsatro.b2b.bean;

public class GoodItem {
    private String imgpath;
    private String name;
    private String url;
    private String price;
    private String shopId;

    public String getImgpath() {
        return imgpath;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        // Parses the stored text each call: "0" or "0.00" gives 面议, "12.5" gives ￥12.5 with the
        // original text kept; null or non-numeric text throws.
        double iprice = Double.parseDouble(price);
        return (0. == iprice ? "面议" : "￥" + price);
    }

    public String getShopId() {
        return shopId;
    }
}
