/*
 * Zero-argument RxJava action that calls showLoading on the LoginActivity given at creation.
 * Because it is an Action0, no stream value reaches the activity.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {
    private final LoginActivity activity;

    private ShowLoadingAction(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Action0 create(LoginActivity loginActivity) {
        return new ShowLoadingAction(loginActivity);
    }

    @Override
    public void call() {
        this.activity.showLoading();
    }
}
