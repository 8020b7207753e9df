/*
 * An RxJava Action0 that calls RegistActivity.hideProgress each time it runs. create is the only
 * way to build one and returns a new instance on each call.
 */
package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistHideProgressAction implements rx.functions.Action0 {
    /**
     * Strong reference, so the activity stays reachable while this action is subscribed.
     */
    private final RegistActivity activity;

    private RegistHideProgressAction(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistHideProgressAction(activity);
    }

    @Override
    public void call() {
        activity.hideProgress();
    }
}
