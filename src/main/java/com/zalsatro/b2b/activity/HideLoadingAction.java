/*
 * Zero-argument RxJava action that calls hideLoading on the LoginActivity given at creation.
 * Because it is an Action0, no stream value reaches the activity.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
    private final LoginActivity activity;

    private HideLoadingAction(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Action0 create(LoginActivity loginActivity) {
        return new HideLoadingAction(loginActivity);
    }

    @Override
    public void call() {
        this.activity.hideLoading();
    }
}
