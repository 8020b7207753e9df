/*
 * A click listener that calls the static RegistActivity.clearPhoneInput with an EditText bound at
 * creation and the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和输入框转交给 RegistActivity 的监听器。
 */
final class RegistClearPhoneClickListener implements View.OnClickListener {
    /**
     * Only the input is held, not the activity, because clearPhoneInput is static.
     */
    private final EditText text;

    private RegistClearPhoneClickListener(EditText text) {
        this.text = text;
    }

    public static View.OnClickListener create(EditText text) {
        return new RegistClearPhoneClickListener(text);
    }

    @Override
    public void onClick(View view) {
        // The input comes first and the view second, matching clearPhoneInput's parameter order.
        // The same input is passed on every click.
        RegistActivity.clearPhoneInput(text, view);
    }
}
