package com.zalsatro.b2b.util;

import rx.functions.Action1;

/**
 * Rx error callback that hands the Throwable to RongConnectCallback.onRongTokenError instead of printing it.
 */
final class ThrowableConsumer implements Action1 {

    private static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }


    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        RongConnectCallback.onRongTokenError((Throwable)throwable);

    }

}
