/*
 * Rx callback, created per FinanceActivity, that hands each emitted result to onFirstTabLoaded.
 * Its strong reference keeps the activity reachable for as long as the subscription holds this
 * action.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回数据转交给 FinanceActivity 的 Action 实例。
 */
final class FinanceFirstTabAction implements rx.functions.Action1 {
    private final FinanceActivity activity;

    private FinanceFirstTabAction(FinanceActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(FinanceActivity activity) {
        return new FinanceFirstTabAction(activity);
    }

    @Override
    public void call(Object data) {
        // Items must be ApiResult; any other type throws ClassCastException before
        // onFirstTabLoaded runs.
        activity.onFirstTabLoaded((ApiResult) data);
    }
}
