package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to LoginActivity.onAgreementClick with the clicked view. It holds the activity
 * for as long as the view keeps this listener.
 */
final class LoginOnClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginOnClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity loginActivity) {
        return new LoginOnClickListener(loginActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onAgreementClick(view);
    }
}
