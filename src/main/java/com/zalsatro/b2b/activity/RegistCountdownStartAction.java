/*
 * An RxJava Action0 that tells RegistActivity the countdown started each time it is called. create
 * returns a new instance bound to the given activity.
 */
package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistCountdownStartAction implements rx.functions.Action0 {
    /**
     * This is a strong reference, so the activity stays reachable for as long as this action is.
     */
    private final RegistActivity activity;

    private RegistCountdownStartAction(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistCountdownStartAction(activity);
    }

    @Override
    public void call() {
        // This action holds no countdown state; it only tells the activity.
        activity.markCountdownStarted();
    }
}
