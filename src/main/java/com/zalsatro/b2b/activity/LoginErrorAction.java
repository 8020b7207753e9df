/*
 * RxJava error callback that casts the object it receives to Throwable and passes it to
 * LoginActivity.logThrowable. It holds no state, so one instance is shared.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {
    private static final LoginErrorAction instance = new LoginErrorAction();

    private LoginErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        LoginActivity.logThrowable((Throwable) obj);
    }
}
