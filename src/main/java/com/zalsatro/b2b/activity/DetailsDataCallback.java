/*
 * RxJava callback that casts each emitted value to ApiResult and passes it to
 * FinanceDetailsActivity.onDetailLoaded on the captured activity.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class DetailsDataCallback implements Action1 {
    private final FinanceDetailsActivity activity;

    private DetailsDataCallback(FinanceDetailsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FinanceDetailsActivity activity) {
        return new DetailsDataCallback(activity);
    }

    @Override
    public void call(Object result) {
        // A value that is not an ApiResult fails this cast with ClassCastException before the
        // activity sees it.
        activity.onDetailLoaded((ApiResult) result);
    }
}
