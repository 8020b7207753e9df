/*
 * Supplies a single stateless Action1, shared through getInstance, whose call casts its argument
 * to Throwable and prints that stack trace.
 */
package com.zalsatro.b2b.activity;

/**
 * 打印错误堆栈的 Action 单例。
 */
final class FinanceErrorPrinter implements rx.functions.Action1 {
    private static final FinanceErrorPrinter INSTANCE = new FinanceErrorPrinter();

    private FinanceErrorPrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
