/*
 * Maps each value emitted by an RxJava stream to the result of LoginActivity.updateCountdown,
 * using the countdown number and TextView fixed at creation.
 */
package com.zalsatro.b2b.activity;

import android.widget.TextView;

import rx.functions.Func1;

final class CountdownTickFunc implements Func1 {
    private final int countdown;
    private final TextView textView;

    private CountdownTickFunc(int i, TextView textView) {
        this.countdown = i;
        this.textView = textView;
    }

    public static Func1 create(int i, TextView textView) {
        return new CountdownTickFunc(i, textView);
    }

    @Override
    public Object call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a Long.
        return LoginActivity.updateCountdown(this.countdown, this.textView, (Long) obj);
    }
}
