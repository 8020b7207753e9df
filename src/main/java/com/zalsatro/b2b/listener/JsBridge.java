/*
 * Bridge whose annotated methods scripts in the held WebView can call to open a private chat,
 * start login, clear the session or close the hosting screen. Each reaches its activity through
 * the WebView's context. logout posts its work to the view's thread; the others run on whichever
 * thread the call arrives on.
 */
package com.zalsatro.b2b.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zalsatro.b2b.activity.LoginActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.util.UserSession;

import io.rong.imkit.RongIM;

class JsBridge {
    private WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * Needs a logged-in session: otherwise it opens login and stops. With no RongIM instance it
     * does nothing; else it starts a private chat with targetId and an empty title.
     */
    @JavascriptInterface
    public void conversation(String targetId) {
        if (!UserSession.isLoggedIn()) {
            LoginActivity.start(webView.getContext());
            return;
        }
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(webView.getContext(), targetId, "");
        }
    }

    @JavascriptInterface
    public void login() {
        webView.getContext().startActivity(new Intent(webView.getContext(), LoginActivity.class));
    }

    @JavascriptInterface
    public void logout() {
        // Bridge calls arrive off the UI thread; the session listeners touch views.
        webView.post(UserSession::clearUser);
    }

    @JavascriptInterface
    public void close() {
        Context context = webView.getContext();
        // Finishes only when the WebView sits in a WebViewActivity; in any other host the call
        // does nothing.
        if (context instanceof WebViewActivity)
            ((Activity) context).finish();
    }

    public void alert(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setTitle("标题");
        builder.setMessage(text);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
