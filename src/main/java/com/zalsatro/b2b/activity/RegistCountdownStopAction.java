/*
 * An RxJava Action0 that calls RegistActivity.markCountdownStopped on every invocation. It takes
 * no argument, so only the captured activity shapes the call.
 */
package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistCountdownStopAction implements rx.functions.Action0 {
    /**
     * Strong reference: the activity stays reachable until this action is released.
     */
    private final RegistActivity activity;

    private RegistCountdownStopAction(RegistActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * action.
     */
    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistCountdownStopAction(activity);
    }

    @Override
    public void call() {
        activity.markCountdownStopped();
    }
}
