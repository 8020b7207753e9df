package com.zalsatro.b2b.activity;

/**
 * 回调 RegistActivity 的 Action 实例。
 */
final class RegistActionG implements rx.functions.Action0 {
    private final RegistActivity activity;

    private RegistActionG(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RegistActivity activity) {
        return new RegistActionG(activity);
    }

    @Override
    public void call() {
        // This action holds no countdown state; it only tells the activity.
        activity.markCountdownStarted();
    }
}
