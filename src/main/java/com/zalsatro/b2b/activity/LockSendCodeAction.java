/*
 * Zero-argument RxJava action that calls lockSendCode on the LoginActivity given at creation.
 * Because it is an Action0, no stream value is passed along.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action0;

final class LockSendCodeAction implements Action0 {
    private final LoginActivity activity;

    private LockSendCodeAction(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Action0 create(LoginActivity loginActivity) {
        return new LockSendCodeAction(loginActivity);
    }

    @Override
    public void call() {
        this.activity.lockSendCode();
    }
}
