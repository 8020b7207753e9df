package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * Captures both input fields at creation, in order, so onSendCodeClick always gets these two
 * views. Swapping the arguments in create swaps them in the call too.
 */
final class LoginFormClickListener implements View.OnClickListener {
    private final LoginActivity activity;
    private final EditText editText;
    private final EditText editText2;

    private LoginFormClickListener(LoginActivity loginActivity, EditText editText, EditText editText2) {
        this.activity = loginActivity;
        this.editText = editText;
        this.editText2 = editText2;
    }

    public static View.OnClickListener create(LoginActivity loginActivity, EditText editText, EditText editText2) {
        return new LoginFormClickListener(loginActivity, editText, editText2);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onSendCodeClick(this.editText, this.editText2, view);
    }
}
