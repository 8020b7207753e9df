/*
 * RxJava error callback that casts the object it receives to Throwable and hands it to
 * MainActivity.logConnectError.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action1;

final class MainErrorAction implements Action1 {
    private static final MainErrorAction instance;

    static {
        instance = new MainErrorAction();
    }

    private MainErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        MainActivity.logConnectError((Throwable) obj);
    }
}
