/*
 * Adapts ShareActivity.onShareQzoneClick to View.OnClickListener. The private constructor leaves
 * create as the only way to build one.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 ShareActivity 的监听器。
 */
final class ShareQzoneClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final ShareActivity activity;

    private ShareQzoneClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call creates a separate listener bound to the given activity.
     */
    public static View.OnClickListener create(ShareActivity activity) {
        return new ShareQzoneClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShareQzoneClick(view);
    }
}
