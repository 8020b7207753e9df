package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistActionI implements rx.functions.Action0 {
    private final RegistActivity activity;

    private RegistActionI(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistActionI(activity);
    }

    @Override
    public void call() {
        // Called with no argument; any state lives in the captured activity.
        activity.showProgress();
    }
}
