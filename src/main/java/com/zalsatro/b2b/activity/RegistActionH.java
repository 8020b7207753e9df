package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistActionH implements rx.functions.Action0 {
    /**
     * Strong reference, so the activity stays reachable while this action is subscribed.
     */
    private final RegistActivity activity;

    private RegistActionH(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistActionH(activity);
    }

    @Override
    public void call() {
        activity.hideProgress();
    }
}
