/*
 * Shared, stateless RxJava error callback that casts each value it receives to Throwable and
 * prints its stack trace.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action1;

final class FinanceApplyErrorAction implements Action1 {
    /**
     * Built eagerly; getInstance always returns this one object, and with no fields callers cannot
     * affect each other through it.
     */
    private static final FinanceApplyErrorAction instance = new FinanceApplyErrorAction();

    private FinanceApplyErrorAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
