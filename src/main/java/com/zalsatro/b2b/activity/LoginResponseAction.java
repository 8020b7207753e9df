/*
 * Forwards each value emitted by an RxJava stream to onLoginResponse on the LoginActivity given at
 * creation.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class LoginResponseAction implements Action1 {
    private final LoginActivity activity;

    private LoginResponseAction(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Action1 create(LoginActivity loginActivity) {
        return new LoginResponseAction(loginActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast assumes the stream emits ApiResult objects, and any other type throws
        // ClassCastException.
        this.activity.onLoginResponse((ApiResult) obj);
    }
}
