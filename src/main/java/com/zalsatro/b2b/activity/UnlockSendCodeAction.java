/*
 * Zero-argument RxJava action that calls unlockSendCode on the LoginActivity given at creation.
 * Because it is an Action0, no stream value is passed along.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action0;

final class UnlockSendCodeAction implements Action0 {
    private final LoginActivity activity;

    private UnlockSendCodeAction(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Action0 create(LoginActivity loginActivity) {
        return new UnlockSendCodeAction(loginActivity);
    }

    @Override
    public void call() {
        this.activity.unlockSendCode();
    }
}
