/*
 * Shared WebView plumbing. setup applies settings, registers JsBridge under JS_NAME and installs
 * PageClient and ChromeClient, which drive an optional progress bar and show JS alert and confirm
 * as AlertDialogs answered through AlertActionHandler. syncCookies and clearCookies write or
 * expire app_token for UrlConfig.pageHost, choosing the cookie API by platform version. Call
 * syncCookies before loadUrl when a page needs the session.
 */
package com.zalsatro.b2b.listener;

import android.content.Context;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.util.UserSession;

/**
 * WebView 设置与 Cookie 同步
 */
public class WebViewConfig {

    /**
     * Name under which the pages reach JsBridge (window.android.login() and so on).
     */
    public static final String JS_NAME = "android";

    /**
     * Settings, the JS bridge and the clients; the progress bar (may be null) follows page loads.
     */
    public static void setup(WebView webView, ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        // JavaScript must stay on for JsBridge and the page scripts to run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Wide viewport together with overview mode fits a desktop-width page to the screen width
        // on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new JsBridge(webView), JS_NAME);
        webView.setWebViewClient(new PageClient(progressBar));
        // A chrome client set afterwards replaces this one, as WebViewActivity does with a
        // subclass.
        webView.setWebChromeClient(new ChromeClient(progressBar));
    }

    /**
     * Puts the session token into the page host's cookies.
     */
    public static void syncCookies(Context context) {
        CookieManager cookieManager = cookieManager(context);
        cookieManager.setAcceptCookie(true);
        // If getToken returns null, the cookie becomes app_token=null, since string concatenation
        // spells null out.
        cookieManager.setCookie(UrlConfig.pageHost, "app_token=" + UserSession.getToken() + "; path=/");
        // Flushing stores the cookie now rather than on the platform's own schedule.
        flush(cookieManager);
    }

    public static void clearCookies(Context context) {
        CookieManager cookieManager = cookieManager(context);
        // An empty value with a past expiry deletes app_token for the host.
        cookieManager.setCookie(UrlConfig.pageHost, "app_token=; path=/; expires=Thu, 01 Jan 1970 00:00:00 GMT");
        // This also drops every session cookie, not just app_token.
        cookieManager.removeSessionCookie();
        flush(cookieManager);
    }

    @SuppressWarnings("deprecation")
    private static CookieManager cookieManager(Context context) {
        // Before Lollipop, CookieSyncManager must exist before CookieManager is used; later
        // versions need no setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        return CookieManager.getInstance();
    }

    @SuppressWarnings("deprecation")
    private static void flush(CookieManager cookieManager) {
        // Lollipop and later flush directly; older versions sync through the CookieSyncManager
        // created in cookieManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Keeps links inside the WebView and shows the progress bar while a page loads.
     */
    public static class PageClient extends WebViewClient {
        /**
         * May be null; every use checks first.
         */
        private final ProgressBar progressBar;

        public PageClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation, including links to other sites, loads in this same WebView;
            // returning true stops the system from handling it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Page progress, and JS alert/confirm shown as native dialogs.
     */
    public static class ChromeClient extends WebChromeClient {
        /**
         * May be null; every use checks first.
         */
        private final ProgressBar progressBar;

        public ChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // For example, 40 shows the bar at 40, and 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Parked before the dialog shows, so the button handler can find and answer it.
            AlertActionHandler.hold(view, result);
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, AlertButtonListener.create(message, view))
                    .setCancelable(false)
                    .show();
            // Returning true tells the WebView the app shows the dialog, so the page waits for the
            // JsResult answer.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Parked like an alert, but here the page sees cancel as confirm returning false.
            AlertActionHandler.hold(view, result);
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, AlertButtonListener.create(message, view))
                    .setNegativeButton(android.R.string.cancel, AlertButtonListener.create(message, view))
                    .setCancelable(false)
                    .show();
            return true;
        }
    }
}
