/*
 * Wraps a RegistActivity in an Action1: each emitted value is cast to ApiResult and delivered to
 * that activity's onRegisterResult.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回结果转交给 RegistActivity 的 Action 实例。
 */
final class RegistResultAction implements rx.functions.Action1 {
    private final RegistActivity activity;

    private RegistResultAction(RegistActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RegistActivity activity) {
        return new RegistResultAction(activity);
    }

    /**
     * A value of another type fails the cast with ClassCastException before it reaches the
     * activity.
     */
    @Override
    public void call(Object result) {
        activity.onRegisterResult((ApiResult) result);
    }
}
