/*
 * An RxJava Action1 that forwards each emission to HomeFragment.showAds, so the fragment's ad
 * display can act as a subscriber callback.
 */
package com.zalsatro.b2b.home;

import rx.functions.Action1;

/**
 * Passes each emitted value to showAds; a value that is not an ApiResult throws
 * ClassCastException.
 */
final class AdsResultHandler implements Action1 {
    private final HomeFragment owner;
    private AdsResultHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(java.lang.Object result) {
        owner.showAds(((com.zalsatro.b2b.bean.ApiResult)result));
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static Action1 create(HomeFragment owner) {
        return new AdsResultHandler(owner);
    }
}
