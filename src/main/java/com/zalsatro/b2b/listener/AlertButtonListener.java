/*
 * Dialog button listener that carries a text and a WebView and, on each click, forwards them with
 * the dialog and the pressed button's id to AlertActionHandler.handleClick.
 */
package com.zalsatro.b2b.listener;

import android.content.DialogInterface;
import android.webkit.WebView;

final class AlertButtonListener implements DialogInterface.OnClickListener {
    private final String text;
    private final WebView webView;

    private AlertButtonListener(String text, WebView webView) {
        this.text = text;
        this.webView = webView;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static DialogInterface.OnClickListener create(String text, WebView webView) {
        return new AlertButtonListener(text, webView);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertActionHandler.handleClick(text, webView, dialog, which);
    }
}
