/*
 * Adapts RegistActivity.onAgreementClick to View.OnClickListener. The constructor is private, so
 * create builds a new instance on each call.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * 把点击事件转交给 RegistActivity 的监听器。
 */
final class RegistAgreementClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the activity stays reachable while a view holds this
     * listener.
     */
    private final RegistActivity activity;

    private RegistAgreementClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegistActivity activity) {
        return new RegistAgreementClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded unchanged; the activity decides what the agreement click
        // does.
        activity.onAgreementClick(view);
    }
}
