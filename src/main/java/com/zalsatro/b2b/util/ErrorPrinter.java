/*
 * Shared, stateless Rx Action1 that prints the stack trace of each emitted error. Items that are
 * not Throwables fail the cast.
 */
package com.zalsatro.b2b.util;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {


    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {

    }


    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object e) {
        ((Throwable)e).printStackTrace();
    }
}
