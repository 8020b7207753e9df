package com.zalsatro.b2b.util;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

/**
 * Stateless Rx callback. Each emitted item is cast to ApiResult, so an item of any other type
 * throws ClassCastException.
 */
final class BeanConsumer implements Action1 {


    private static final BeanConsumer INSTANCE = new BeanConsumer();

    private BeanConsumer() {

    }


    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object bean) {
        ChatManager.refreshUserInfo((ApiResult) bean);
    }
}
