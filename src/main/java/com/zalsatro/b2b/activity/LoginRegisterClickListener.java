/*
 * Obtained only through create, which stores the given LoginActivity. Every click calls
 * onRegisterClick on that activity with the clicked view; the listener keeps no other state.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to LoginActivity.onRegisterClick with the clicked view. It holds the activity for
 * as long as the view keeps this listener.
 */
final class LoginRegisterClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginRegisterClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity loginActivity) {
        return new LoginRegisterClickListener(loginActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onRegisterClick(view);
    }
}
