/*
 * An RxJava Action1 bound to one MainActivity; create returns a new instance on each call. The raw
 * Action1 type lets it be subscribed to a stream of any element type.
 */
package com.zalsatro.b2b.activity;

import com.zalsatro.b2b.bean.RongToken;

import rx.functions.Action1;

/**
 * Passes each emitted item to onRongTokenResponse. Anything other than a RongToken fails with
 * ClassCastException at the cast.
 */
final class RongTokenResponseAction implements Action1 {
    private final MainActivity activity;

    private RongTokenResponseAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Action1 create(MainActivity mainActivity) {
        return new RongTokenResponseAction(mainActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onRongTokenResponse((RongToken) obj);
    }
}
