/*
 * Links WebView JS dialogs to native dialog buttons. hold parks a page's JsResult under its
 * WebView before the dialog shows, and handleClick later removes that result, answers it and
 * dismisses the dialog.
 */
package com.zalsatro.b2b.listener;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Answers a page's alert/confirm once the user presses a dialog button: OK confirms, any other
 * button cancels.
 */
final class AlertActionHandler {

    /**
     * The JS dialog each WebView is waiting on.
     */
    private static final Map<WebView, JsResult> pending = new WeakHashMap<>();

    private AlertActionHandler() {
    }

    static void hold(WebView webView, JsResult result) {
        // A second hold for the same WebView replaces the earlier entry.
        pending.put(webView, result);
    }

    static void handleClick(String text, WebView webView, DialogInterface dialog, int which) {
        Logger.d("js dialog \"" + text + "\" answered with " + which);
        // Removing rather than reading means a repeat click finds null and answers nothing.
        JsResult result = pending.remove(webView);
        if (result != null) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                result.confirm();
            } else {
                result.cancel();
            }
        }
        dialog.dismiss();
    }
}
