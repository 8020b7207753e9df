/*
 * Rx callback that forwards each emitted item to onCodeLoginResponse on the LoginActivity given to
 * create. Because it is a raw Action1, it compiles against any Observable, so the item type is
 * checked only at run time.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

/**
 * Passes each emitted item to onCodeLoginResponse. Anything other than an ApiResult fails with
 * ClassCastException at the cast.
 */
final class CodeLoginResponseAction implements Action1 {
    private final LoginActivity activity;

    private CodeLoginResponseAction(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Action1 create(LoginActivity loginActivity) {
        return new CodeLoginResponseAction(loginActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onCodeLoginResponse((ApiResult) obj);
    }
}
