/*
 * Built only through create, which stores the given LoginActivity. Each click calls
 * onDynamicLoginClick on that same activity, so a listener made for one activity never reaches a
 * later instance of it.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to LoginActivity.onDynamicLoginClick with the clicked view. It holds the activity
 * for as long as the view keeps this listener.
 */
final class DynamicLoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private DynamicLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity loginActivity) {
        return new DynamicLoginClickListener(loginActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onDynamicLoginClick(view);
    }
}
