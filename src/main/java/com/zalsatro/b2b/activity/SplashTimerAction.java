/*
 * Action1 bound to a SplashActivity that casts each emitted value to Long and passes it to the
 * activity's navigateNext.
 */
package com.zalsatro.b2b.activity;

/**
 * 把计时数值转交给 SplashActivity 的 Action 实例。
 */
final class SplashTimerAction implements rx.functions.Action1 {
    private final SplashActivity activity;

    private SplashTimerAction(SplashActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(SplashActivity activity) {
        return new SplashTimerAction(activity);
    }

    /**
     * Each emission triggers navigateNext; this action neither filters nor counts ticks.
     */
    @Override
    public void call(Object timer) {
        activity.navigateNext((Long) timer);
    }
}
