/*
 * Forwards each value emitted by an RxJava stream to onPatentsLoaded on the PatentActivity given
 * at creation.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.ApiResult;

import rx.functions.Action1;

final class PatentDataAction implements Action1 {
    private final PatentActivity activity;

    private PatentDataAction(PatentActivity patentActivity) {
        this.activity = patentActivity;
    }

    public static Action1 create(PatentActivity patentActivity) {
        return new PatentDataAction(patentActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast assumes the stream emits ApiResult objects, and any other type throws
        // ClassCastException.
        this.activity.onPatentsLoaded((ApiResult) obj);
    }
}
