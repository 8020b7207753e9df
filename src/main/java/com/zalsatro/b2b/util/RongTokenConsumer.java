package com.zalsatro.b2b.util;

import com.zalsatro.b2b.bean.RongToken;

import rx.functions.Action1;

/**
 * Stateless Rx callback that forwards each emitted RongToken to RongConnectCallback. Items of any other
 * type fail the cast.
 */
final class RongTokenConsumer implements Action1 {

    private static final RongTokenConsumer INSTANCE = new RongTokenConsumer();

    private RongTokenConsumer() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object bean) {
        RongConnectCallback.onRongTokenReceived((RongToken) bean);
    }
}
