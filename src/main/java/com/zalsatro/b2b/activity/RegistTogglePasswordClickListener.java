/*
 * A click listener that forwards two things to the static RegistActivity.togglePasswordVisibility:
 * the EditText given to create, then the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和输入框转交给 RegistActivity 的监听器。
 */
final class RegistTogglePasswordClickListener implements View.OnClickListener {
    /**
     * This is set once in the constructor and never changed, so every click acts on the same
     * input.
     */
    private final EditText text;

    private RegistTogglePasswordClickListener(EditText text) {
        this.text = text;
    }

    public static View.OnClickListener create(EditText text) {
        return new RegistTogglePasswordClickListener(text);
    }

    @Override
    public void onClick(View view) {
        // Static call: this listener keeps the input reachable but never the activity.
        RegistActivity.togglePasswordVisibility(text, view);
    }
}
