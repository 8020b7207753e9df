/*
 * Wraps a PatentApplyActivity in an Action1 so that each emitted value is cast to ApiResult and
 * passed to the activity's onSubmitResult.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回结果转交给 PatentApplyActivity 的 Action 实例。
 */
final class PatentApplyResultAction implements rx.functions.Action1 {
    /**
     * A strong reference that keeps the activity reachable while this action is referenced.
     */
    private final PatentApplyActivity activity;

    private PatentApplyResultAction(PatentApplyActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(PatentApplyActivity activity) {
        return new PatentApplyResultAction(activity);
    }

    @Override
    public void call(Object result) {
        activity.onSubmitResult((ApiResult) result);
    }
}
