/*
 * Shared stateless Action1 that forwards each received object, cast to Throwable, to the static
 * RegistActivity.logCodeError, so no activity instance is needed.
 */
package com.zalsatro.b2b.activity;

/**
 * 把错误转交给 RegistActivity 处理的 Action 单例。
 */
final class RegistErrorAction implements rx.functions.Action1 {
    private static final RegistErrorAction INSTANCE = new RegistErrorAction();

    private RegistErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        RegistActivity.logCodeError((Throwable) error);
    }
}
