/*
 * Binds a RegistActivity and four EditText fields into one click listener. On each click it passes
 * the four fields, in phone, password, confirm-password and code order, plus the clicked view, to
 * onRegisterClick.
 */
package com.zalsatro.b2b.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 把点击事件和四个输入框转交给 RegistActivity 的监听器。
 */
final class RegistSubmitClickListener implements View.OnClickListener {
    /**
     * These fields are final, so every click reports the same EditText instances given to create;
     * the activity reads whatever text they hold at click time.
     */
    private final RegistActivity activity;
    private final EditText phoneInput;
    private final EditText pwdInput;
    private final EditText confirmPwdInput;
    private final EditText codeInput;

    private RegistSubmitClickListener(RegistActivity activity, EditText phoneInput, EditText pwdInput,
                                      EditText confirmPwdInput, EditText codeInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.pwdInput = pwdInput;
        this.confirmPwdInput = confirmPwdInput;
        this.codeInput = codeInput;
    }

    public static View.OnClickListener create(RegistActivity activity, EditText phoneInput, EditText pwdInput,
                                              EditText confirmPwdInput, EditText codeInput) {
        return new RegistSubmitClickListener(activity, phoneInput, pwdInput, confirmPwdInput, codeInput);
    }

    /**
     * The argument order here must match the parameter order of onRegisterClick.
     */
    @Override
    public void onClick(View view) {
        activity.onRegisterClick(phoneInput, pwdInput, confirmPwdInput, codeInput, view);
    }
}
