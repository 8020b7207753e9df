package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Captures the input field and the label at creation, so onVerifyCodeClick always gets these same
 * two views. Rebuilt views need a new listener, or clicks reach the stale ones.
 */
final class LoginInputClickListener implements View.OnClickListener {
    private final LoginActivity activity;
    private final EditText editText;
    private final TextView textView;

    private LoginInputClickListener(LoginActivity loginActivity, EditText editText, TextView textView) {
        this.activity = loginActivity;
        this.editText = editText;
        this.textView = textView;
    }

    public static View.OnClickListener create(LoginActivity loginActivity, EditText editText, TextView textView) {
        return new LoginInputClickListener(loginActivity, editText, textView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onVerifyCodeClick(this.editText, this.textView, view);
    }
}
