/*
 * An RxJava Action0 that calls RegistActivity.hideLoading each time it runs. The constructor is
 * private, so create builds a new instance on each call.
 */
package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistHideLoadingAction implements rx.functions.Action0 {
    /**
     * Strong reference: the activity stays reachable while the stream holds this action.
     */
    private final RegistActivity activity;

    private RegistHideLoadingAction(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistHideLoadingAction(activity);
    }

    @Override
    public void call() {
        activity.hideLoading();
    }
}
