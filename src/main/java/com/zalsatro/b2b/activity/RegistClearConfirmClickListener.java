/*
 * A click listener that forwards the clicked view, together with one stored EditText, to the
 * static RegistActivity.clearConfirmInput.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和输入框转交给 RegistActivity 的监听器。
 */
final class RegistClearConfirmClickListener implements View.OnClickListener {
    /**
     * No activity is held, so this listener keeps only the input reachable.
     */
    private final EditText text;

    private RegistClearConfirmClickListener(EditText text) {
        this.text = text;
    }

    public static View.OnClickListener create(EditText text) {
        return new RegistClearConfirmClickListener(text);
    }

    @Override
    public void onClick(View view) {
        // The same EditText is passed on every click; it is chosen once, at creation.
        RegistActivity.clearConfirmInput(text, view);
    }
}
