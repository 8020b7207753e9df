/*
 * An RxJava Action1 that forwards each emission to HomeFragment.showCategories, so the fragment
 * can serve as a subscriber's onNext.
 */
package com.zalsatro.b2b.home;

import rx.functions.Action1;

/**
 * Passes each emitted value to showCategories; a value that is not an ApiResult throws
 * ClassCastException.
 */
final class CategoriesResultHandler implements Action1 {
    private final HomeFragment owner;
    private CategoriesResultHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(java.lang.Object result) {
        owner.showCategories(((com.zalsatro.b2b.bean.ApiResult)result));
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static Action1 create(HomeFragment owner) {
        return new CategoriesResultHandler(owner);
    }
}
