/*
 * Click listener that calls onCodeLoginClick. It keeps the activity and the two EditText views
 * given to create and, on each click, passes them with the clicked view. The views are fixed at
 * creation, so a rebuilt layout needs a new listener. The strong references keep the activity and
 * both views reachable while the listener is attached.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * Captures both input fields at creation, in order, so onCodeLoginClick always gets these two
 * views. Swapping the arguments in create swaps them in the call too.
 */
final class CodeLoginSubmitClickListener implements View.OnClickListener {
    private final LoginActivity activity;
    private final EditText phoneInput;
    private final EditText codeInput;

    private CodeLoginSubmitClickListener(LoginActivity loginActivity, EditText phoneInput, EditText codeInput) {
        this.activity = loginActivity;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    public static View.OnClickListener create(LoginActivity loginActivity, EditText phoneInput, EditText codeInput) {
        return new CodeLoginSubmitClickListener(loginActivity, phoneInput, codeInput);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCodeLoginClick(this.phoneInput, this.codeInput, view);
    }
}
