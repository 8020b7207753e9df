/*
 * An RxJava Action1 whose call passes each emitted item to PatentApplyActivity.onDomainsLoaded.
 * The raw Action1 type lets it be subscribed to a stream of any element type, and the type check
 * is deferred to the cast.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

/**
 * 把返回数据转交给 PatentApplyActivity 的 Action 实例。
 */
final class PatentDomainsAction implements rx.functions.Action1 {
    /**
     * This is a strong reference, so the activity stays reachable for as long as this action is.
     */
    private final PatentApplyActivity activity;

    private PatentDomainsAction(PatentApplyActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(PatentApplyActivity activity) {
        return new PatentDomainsAction(activity);
    }

    @Override
    public void call(Object data) {
        // Emitted items must be ApiResult; anything else throws ClassCastException before
        // onDomainsLoaded runs.
        activity.onDomainsLoaded((ApiResult) data);
    }
}
