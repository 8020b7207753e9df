/*
 * Click listener built through create with a LoginActivity, an EditText and a TextView. Each click
 * passes those two views and then the clicked view to onGetCodeClick, in that order. It does no
 * work itself, so everything done with the views happens in onGetCodeClick. It keeps all three
 * objects reachable while it is attached.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Captures the input field and the label at creation, so onGetCodeClick always gets these same
 * two views. Rebuilt views need a new listener, or clicks reach the stale ones.
 */
final class LoginGetCodeClickListener implements View.OnClickListener {
    private final LoginActivity activity;
    private final EditText phoneInput;
    private final TextView sendCodeView;

    private LoginGetCodeClickListener(LoginActivity loginActivity, EditText phoneInput, TextView sendCodeView) {
        this.activity = loginActivity;
        this.phoneInput = phoneInput;
        this.sendCodeView = sendCodeView;
    }

    public static View.OnClickListener create(LoginActivity loginActivity, EditText phoneInput, TextView sendCodeView) {
        return new LoginGetCodeClickListener(loginActivity, phoneInput, sendCodeView);
    }

    @Override
    public void onClick(View view) {
        this.activity.onGetCodeClick(this.phoneInput, this.sendCodeView, view);
    }
}
