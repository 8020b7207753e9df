/*
 * Adapts ShareActivity.onShareQqClick to View.OnClickListener. It is built only through create,
 * since the constructor is private.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ShareActivity 的监听器。
 */
final class ShareQqClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final ShareActivity activity;

    private ShareQqClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareQqClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked view unchanged; nothing besides the activity is captured.
        activity.onShareQqClick(view);
    }
}
