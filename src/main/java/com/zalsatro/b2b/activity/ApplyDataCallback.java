/*
 * RxJava callback that casts each emitted value to ApiResult and hands it to
 * FinanceApplyActivity.onApplyResult on the captured activity.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class ApplyDataCallback implements Action1 {
    private final FinanceApplyActivity activity;

    private ApplyDataCallback(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FinanceApplyActivity activity) {
        return new ApplyDataCallback(activity);
    }

    @Override
    public void call(Object result) {
        // The cast is unchecked on a raw Action1, so any emitted value that is not an ApiResult
        // throws ClassCastException here.
        activity.onApplyResult((ApiResult) result);
    }
}
