/*
 * Click listener that forwards each click, with its view, to FinanceApplyActivity.onExpandClick on
 * the activity passed to create.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

final class ApplyExpandClick implements View.OnClickListener {
    private final FinanceApplyActivity activity;

    private ApplyExpandClick(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FinanceApplyActivity activity) {
        return new ApplyExpandClick(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onExpandClick(view);
    }
}
