/*
 * Singleton Rx callback that forwards each emitted ApiResult to ChatManager.refreshUserInfo. It
 * keeps no state, so one eagerly built instance serves every subscription.
 */
package com.zalsatro.b2b.util;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

/**
 * Stateless Rx callback. Each emitted item is cast to ApiResult, so an item of any other type
 * throws ClassCastException.
 */
final class CorpNameConsumer implements Action1 {


    private static final CorpNameConsumer INSTANCE = new CorpNameConsumer();

    private CorpNameConsumer() {

    }


    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object bean) {
        ChatManager.refreshUserInfo((ApiResult) bean);
    }
}
