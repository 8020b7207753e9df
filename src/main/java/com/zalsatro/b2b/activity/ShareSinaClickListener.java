/*
 * Adapts ShareActivity.onShareSinaClick to View.OnClickListener. It is built only through create,
 * since the constructor is private.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ShareActivity 的监听器。
 */
final class ShareSinaClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final ShareActivity activity;

    private ShareSinaClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareSinaClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Only the activity and the clicked view reach the handler; nothing else is captured.
        activity.onShareSinaClick(view);
    }
}
