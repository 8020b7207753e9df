package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回数据转交给 PatentApplyActivity 的 Action 实例。
 */
final class PatentTypesAction implements rx.functions.Action1 {
    private final PatentApplyActivity activity;

    private PatentTypesAction(PatentApplyActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(PatentApplyActivity activity) {
        return new PatentTypesAction(activity);
    }

    @Override
    public void call(Object data) {
        // Emitted items must be ApiResult; anything else throws ClassCastException before
        // onTypesLoaded runs.
        activity.onTypesLoaded((ApiResult) data);
    }
}
