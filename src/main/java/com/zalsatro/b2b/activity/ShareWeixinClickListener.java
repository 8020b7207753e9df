/*
 * Adapts ShareActivity.onShareWeixinClick to View.OnClickListener. The clicked view is forwarded
 * to the activity unchanged.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ShareActivity 的监听器。
 */
final class ShareWeixinClickListener implements View.OnClickListener {
    /**
     * Strong reference: the activity stays reachable as long as this listener is.
     */
    private final ShareActivity activity;

    private ShareWeixinClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only factory, and each call returns a new
     * listener.
     */
    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareWeixinClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShareWeixinClick(view);
    }
}
