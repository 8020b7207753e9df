/*
 * One shared, stateless Action1 obtained through getInstance; each call casts the argument to
 * Throwable and prints its stack trace.
 */
package com.zalsatro.b2b.activity;

/**
 * 打印错误堆栈的 Action 单例。
 */
final class ShareErrorPrinter implements rx.functions.Action1 {
    private static final ShareErrorPrinter INSTANCE = new ShareErrorPrinter();

    private ShareErrorPrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
