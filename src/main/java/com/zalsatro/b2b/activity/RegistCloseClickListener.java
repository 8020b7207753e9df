/*
 * Adapts RegistActivity.closeActivity to View.OnClickListener, so a close control can be wired
 * through create.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 RegistActivity 的监听器。
 */
final class RegistCloseClickListener implements View.OnClickListener {
    /**
     * Kept strongly, so the activity remains reachable while a view holds this listener.
     */
    private final RegistActivity activity;

    private RegistCloseClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegistActivity activity) {
        return new RegistCloseClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded unchanged, and the activity decides what closing does.
        activity.closeActivity(view);
    }
}
