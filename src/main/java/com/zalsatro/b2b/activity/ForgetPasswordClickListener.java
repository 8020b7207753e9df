/*
 * Obtained only through create, which stores the given LoginActivity. Each click calls
 * onForgetPasswordClick on that activity with the clicked view; the listener has no checks or
 * state of its own.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to LoginActivity.onForgetPasswordClick with the clicked view. It holds the activity
 * for as long as the view keeps this listener.
 */
final class ForgetPasswordClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private ForgetPasswordClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity loginActivity) {
        return new ForgetPasswordClickListener(loginActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onForgetPasswordClick(view);
    }
}
