/*
 * Obtained only through create, which stores the given LoginActivity. Each click calls
 * onCloseClick on that activity with the clicked view; the listener adds no checks or state.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to LoginActivity.onCloseClick with the clicked view. It holds the activity for as
 * long as the view keeps this listener.
 */
final class LoginCloseClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    private LoginCloseClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static View.OnClickListener create(LoginActivity loginActivity) {
        return new LoginCloseClickListener(loginActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCloseClick(view);
    }
}
