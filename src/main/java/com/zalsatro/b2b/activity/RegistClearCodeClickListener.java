/*
 * A click listener that calls the static RegistActivity.clearCodeInput with one EditText chosen at
 * creation and the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和输入框转交给 RegistActivity 的监听器。
 */
final class RegistClearCodeClickListener implements View.OnClickListener {
    private final EditText text;

    private RegistClearCodeClickListener(EditText text) {
        this.text = text;
    }

    /**
     * Each call wraps the given input in a new listener. A null input is accepted and passed on as
     * null.
     */
    public static View.OnClickListener create(EditText text) {
        return new RegistClearCodeClickListener(text);
    }

    @Override
    public void onClick(View view) {
        // Static target, so no activity reference is kept; the input is fixed at creation.
        RegistActivity.clearCodeInput(text, view);
    }
}
