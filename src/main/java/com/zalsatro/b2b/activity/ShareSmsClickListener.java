/*
 * Adapts ShareActivity.onShareSmsClick to View.OnClickListener. The private constructor leaves
 * create as the only entry point.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ShareActivity 的监听器。
 */
final class ShareSmsClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final ShareActivity activity;

    private ShareSmsClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh listener each time; none are cached or shared.
     */
    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareSmsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShareSmsClick(view);
    }
}
