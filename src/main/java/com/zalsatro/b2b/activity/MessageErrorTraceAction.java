/*
 * RxJava error callback that prints the stack trace of the Throwable it receives. It holds no
 * state, so getInstance always returns one shared instance.
 */
package com.zalsatro.b2b.activity;

import rx.functions.Action1;

final class MessageErrorTraceAction implements Action1 {
    private static final MessageErrorTraceAction instance = new MessageErrorTraceAction();

    private MessageErrorTraceAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
