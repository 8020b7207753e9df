/*
 * Rx callback, created per FinanceActivity, that hands each emitted result to onSecondTabLoaded.
 * The strong reference keeps the activity reachable while the subscription holds this action.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回数据转交给 FinanceActivity 的 Action 实例。
 */
final class FinanceSecondTabAction implements rx.functions.Action1 {
    private final FinanceActivity activity;

    private FinanceSecondTabAction(FinanceActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(FinanceActivity activity) {
        return new FinanceSecondTabAction(activity);
    }

    @Override
    public void call(Object data) {
        // Items must be ApiResult; any other type throws ClassCastException before
        // onSecondTabLoaded runs.
        activity.onSecondTabLoaded((ApiResult) data);
    }
}
