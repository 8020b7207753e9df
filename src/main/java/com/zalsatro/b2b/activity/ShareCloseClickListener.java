/*
 * Adapts ShareActivity.onCloseClick to View.OnClickListener. The constructor is private, so create
 * returns a new listener on each call.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ShareActivity 的监听器。
 */
final class ShareCloseClickListener implements View.OnClickListener {
    /**
     * Kept strongly: the activity stays reachable while the view holds this listener.
     */
    private final ShareActivity activity;

    private ShareCloseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareCloseClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded unchanged.
        activity.onCloseClick(view);
    }
}
