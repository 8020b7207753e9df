/*
 * Forwards each value emitted by an RxJava stream to onDetailLoaded on the
 * InnovateFinanceDetailsActivity given at creation.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class FinanceDetailsAction implements Action1 {
    private final InnovateFinanceDetailsActivity activity;

    private FinanceDetailsAction(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity) {
        this.activity = innovateFinanceDetailsActivity;
    }

    public static Action1 create(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity) {
        return new FinanceDetailsAction(innovateFinanceDetailsActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast assumes the stream emits ApiResult objects, and any other type throws
        // ClassCastException here.
        this.activity.onDetailLoaded((ApiResult) obj);
    }
}
