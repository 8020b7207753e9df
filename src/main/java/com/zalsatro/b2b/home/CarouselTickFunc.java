/*
 * An RxJava Func1 that turns Long ticks into carousel items by asking
 * HomeFragment.nextCarouselItem, so the fragment decides each next item.
 */
package com.zalsatro.b2b.home;

import rx.functions.Func1;

/**
 * Maps each Long tick through nextCarouselItem with the position fixed at creation. Non-Long input throws
 * ClassCastException.
 */
final class CarouselTickFunc implements Func1 {
    private final HomeFragment owner;
    private final int position;
    private CarouselTickFunc(HomeFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public java.lang.Object call(java.lang.Object tick) {
        // For example, tick 3 at position 1 becomes nextCarouselItem(1, 3), and that result is
        // emitted downstream.
        return owner.nextCarouselItem(position, ((java.lang.Long)tick));
    }

    public static Func1 create(HomeFragment owner, int position) {
        return new CarouselTickFunc(owner,position);
    }
}
