/*
 * Provides one shared, stateless Action1 reached through getInstance; each call casts the argument
 * to Throwable and prints its stack trace.
 */
package com.zalsatro.b2b.activity;

/**
 * 打印错误堆栈的 Action 单例。
 */
final class PatentApplyFallbackErrorPrinter implements rx.functions.Action1 {
    private static final PatentApplyFallbackErrorPrinter INSTANCE = new PatentApplyFallbackErrorPrinter();

    private PatentApplyFallbackErrorPrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * An argument that is not a Throwable fails the cast with ClassCastException.
     */
    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
