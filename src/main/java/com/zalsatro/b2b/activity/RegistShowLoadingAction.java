/*
 * An RxJava Action0 that calls RegistActivity.showLoading each time it runs. It is built only
 * through create, which returns a new instance on each call.
 */
package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistShowLoadingAction implements rx.functions.Action0 {
    /**
     * This is a strong reference, so the activity stays reachable while this action is held.
     */
    private final RegistActivity activity;

    private RegistShowLoadingAction(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistShowLoadingAction(activity);
    }

    @Override
    public void call() {
        // Action0 gets no argument; only the captured activity decides what showLoading does.
        activity.showLoading();
    }
}
