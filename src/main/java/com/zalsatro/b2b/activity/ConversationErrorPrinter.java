/*
 * Holds one shared, stateless Action1, reached through getInstance, that casts each received
 * object to Throwable and prints its stack trace.
 */
package com.zalsatro.b2b.activity;

/**
 * 打印错误堆栈的 Action 单例。
 */
final class ConversationErrorPrinter implements rx.functions.Action1 {
    private static final ConversationErrorPrinter INSTANCE = new ConversationErrorPrinter();

    private ConversationErrorPrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
