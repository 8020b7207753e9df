/*
 * Lets WebViewActivity's close icon share onBackClick with the back key: go back in page history,
 * or finish.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 WebViewActivity 的监听器。
 */
final class WebViewBackClickListener implements View.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable while the view keeps this listener.
     */
    private final WebViewActivity activity;

    private WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
