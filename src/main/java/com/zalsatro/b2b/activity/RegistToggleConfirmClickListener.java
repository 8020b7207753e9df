/*
 * A click listener that calls the static RegistActivity.toggleConfirmVisibility with the EditText
 * bound at creation and the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和输入框转交给 RegistActivity 的监听器。
 */
final class RegistToggleConfirmClickListener implements View.OnClickListener {
    /**
     * Holds only the input; toggleConfirmVisibility is static, so no activity is captured.
     */
    private final EditText text;

    private RegistToggleConfirmClickListener(EditText text) {
        this.text = text;
    }

    /**
     * The private constructor makes this the only factory, and each call yields a new listener.
     */
    public static View.OnClickListener create(EditText text) {
        return new RegistToggleConfirmClickListener(text);
    }

    @Override
    public void onClick(View view) {
        RegistActivity.toggleConfirmVisibility(text, view);
    }
}
