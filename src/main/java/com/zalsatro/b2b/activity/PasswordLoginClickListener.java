/*
 * Adapts a LoginActivity method to View.OnClickListener so it can be set on a view. The
 * constructor is private, so create is the only way to build one, and each call returns a new
 * instance.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to LoginActivity.onPasswordLoginClick with the clicked view. It holds the
 * activity for as long as the view keeps this listener.
 */
final class PasswordLoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private PasswordLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity loginActivity) {
        return new PasswordLoginClickListener(loginActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onPasswordLoginClick(view);
    }
}
