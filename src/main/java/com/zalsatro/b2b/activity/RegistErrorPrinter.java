/*
 * Shared stateless Action1 that casts each received object to Throwable and hands it to the static
 * RegistActivity.logRegisterError, so it works without an activity instance.
 */
package com.zalsatro.b2b.activity;

/**
 * 把错误转交给 RegistActivity 处理的 Action 单例。
 */
final class RegistErrorPrinter implements rx.functions.Action1 {
    private static final RegistErrorPrinter INSTANCE = new RegistErrorPrinter();

    private RegistErrorPrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        RegistActivity.logRegisterError((Throwable) error);
    }
}
