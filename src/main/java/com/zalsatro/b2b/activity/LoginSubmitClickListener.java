/*
 * Click listener that keeps the LoginActivity and the two EditText views passed to create and, on
 * every click, calls onLoginClick with them and the clicked view. The views are not re-read on
 * click, so a layout rebuilt after creation needs a new listener.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * Captures both input fields at creation, in order, so onLoginClick always gets these two views.
 * Swapping the arguments in create swaps them in the call too.
 */
final class LoginSubmitClickListener implements View.OnClickListener {
    private final LoginActivity activity;
    private final EditText phoneInput;
    private final EditText pwdInput;

    private LoginSubmitClickListener(LoginActivity loginActivity, EditText phoneInput, EditText pwdInput) {
        this.activity = loginActivity;
        this.phoneInput = phoneInput;
        this.pwdInput = pwdInput;
    }

    public static View.OnClickListener create(LoginActivity loginActivity, EditText phoneInput, EditText pwdInput) {
        return new LoginSubmitClickListener(loginActivity, phoneInput, pwdInput);
    }

    @Override
    public void onClick(View view) {
        this.activity.onLoginClick(this.phoneInput, this.pwdInput, view);
    }
}
