/*
 * Adapts ShareActivity.onShareWeixinCircleClick to View.OnClickListener. It is built only through
 * create, which returns a new listener on each call.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ShareActivity 的监听器。
 */
final class ShareWeixinCircleClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final ShareActivity activity;

    private ShareWeixinCircleClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareWeixinCircleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked view unchanged; the activity alone decides what the share does.
        activity.onShareWeixinCircleClick(view);
    }
}
