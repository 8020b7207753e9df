/*
 * A click listener that forwards to the static RegistActivity.clearPasswordInput. It passes the
 * EditText given to create and then the clicked view.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和输入框转交给 RegistActivity 的监听器。
 */
final class RegistClearPasswordClickListener implements View.OnClickListener {
    /**
     * No activity is captured; clearPasswordInput is static and gets this input on every click.
     */
    private final EditText text;

    private RegistClearPasswordClickListener(EditText text) {
        this.text = text;
    }

    /**
     * The private constructor makes this factory the only way to build one, and each call returns
     * a new listener.
     */
    public static View.OnClickListener create(EditText text) {
        return new RegistClearPasswordClickListener(text);
    }

    @Override
    public void onClick(View view) {
        RegistActivity.clearPasswordInput(text, view);
    }
}
