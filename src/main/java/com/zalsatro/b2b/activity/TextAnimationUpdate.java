/*
 * Animator update listener that, on every frame, passes the TextView captured at creation and the
 * running animator to FinanceApplyActivity.applyAnimatedHeight.
 */
package com.zalsatro.b2b.activity;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class TextAnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    private final TextView view;

    private TextAnimationUpdate(TextView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(TextView view) {
        return new TextAnimationUpdate(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        FinanceApplyActivity.applyAnimatedHeight(view, animator);
    }
}
