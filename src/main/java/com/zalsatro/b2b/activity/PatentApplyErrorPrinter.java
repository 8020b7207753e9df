/*
 * Provides one shared Action1 instance that keeps no state, treats each incoming object as a
 * Throwable and prints its stack trace.
 */
package com.zalsatro.b2b.activity;

/**
 * 打印错误堆栈的 Action 单例。
 */
final class PatentApplyErrorPrinter implements rx.functions.Action1 {
    private static final PatentApplyErrorPrinter INSTANCE = new PatentApplyErrorPrinter();

    private PatentApplyErrorPrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
