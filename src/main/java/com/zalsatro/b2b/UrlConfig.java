/*
 * Holds the app's fixed endpoints: the API base URL, read once from a system property when the
 * class loads, and the web page URLs, each built by appending a path to the page host. A static
 * initializer also fills a map from patent service labels to type ids. Every value is fixed once
 * the class has loaded, except isDebugMode, which is a mutable static.
 */
package com.zalsatro.b2b;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口与网页地址
 */
public class UrlConfig {

    /**
     * Base URL of the JSON API; the system property points it elsewhere (e.g. a local stub server).
     */
    public static final String apiBaseUrl = System.getProperty("b2b.api.url", "http://wap.trade.example/");

    /**
     * Host of the web pages; the session cookie is set for this host.
     */
    public static final String pageHost = "http://wap.tradeportal.example/";

    /**
     * Debug builds also register Huawei push.
     */
    public static boolean isDebugMode = true;

    public static final String cartListUrl = pageHost + "cart/list";
    public static final String solutionListUrl = pageHost + "solution/list";
    public static final String scienceListUrl = pageHost + "science/list";
    public static final String supplyChainListUrl = pageHost + "supplyChain/list";
    public static final String intelligenceListUrl = pageHost + "intelligence/list";
    public static final String goodFavoritesUrl = pageHost + "member/favorites/goods";
    public static final String shopFavoritesUrl = pageHost + "member/favorites/shop";
    public static final String safeUrl = pageHost + "member/safe";
    public static final String addressListUrl = pageHost + "member/address/list";
    public static final String myOrderUrl = pageHost + "member/order/list";
    /**
     * The order filters append a status query to myOrderUrl, so they share its path and differ
     * only in the status value.
     */
    public static final String pendingPayOrderUrl = myOrderUrl + "?status=nopay";
    public static final String pendingShipOrderUrl = myOrderUrl + "?status=nodeliver";
    public static final String pendingReceiptOrderUrl = myOrderUrl + "?status=noreceive";
    public static final String refundOrderUrl = myOrderUrl + "?status=refund";
    public static final String registerAgreementUrl = pageHost + "agreement/register";
    public static final String findPasswordUrl = pageHost + "member/findPassword";
    /**
     * Ends with an empty keyword parameter, so the search term is appended directly to the end of
     * this string.
     */
    public static final String searchUrl = pageHost + "search?keyword=";
    public static final String shareUrl = pageHost + "app/download";
    /**
     * Formatted with a member role id.
     */
    public static final String iconUrlTemplate = pageHost + "images/role/%d.png";

    /**
     * Patent service label (as PatentActivity passes it) to the type id the apply request sends.
     */
    public static final Map<String, String> patentTypeIds = new HashMap<>();

    static {
        // Nine labels map to the ids "1" through "9", in this order. A label that is not in the
        // map gets null from get, since HashMap returns null for an absent key.
        patentTypeIds.put("专利申请", "1");
        patentTypeIds.put("专利分析", "2");
        patentTypeIds.put("专利挖掘", "3");
        patentTypeIds.put("数据库定制", "4");
        patentTypeIds.put("专利预警", "5");
        patentTypeIds.put("专利交易", "6");
        patentTypeIds.put("无效请求", "7");
        patentTypeIds.put("专利维权", "8");
        patentTypeIds.put("专利培训", "9");
    }
}
