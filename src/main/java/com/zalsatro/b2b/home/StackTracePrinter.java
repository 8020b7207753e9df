/*
 * A single shared Action1 that casts its argument to Throwable and prints the stack trace, for use
 * as an Rx error handler.
 */
package com.zalsatro.b2b.home;

import rx.functions.Action1;

final class StackTracePrinter implements Action1 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();
    private StackTracePrinter() {}

    @Override
    public void call(java.lang.Object error) {
        ((java.lang.Throwable)error).printStackTrace();
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }
}
