/*
 * Click listener that passes each click, with the clicked view, to
 * FinanceApplyActivity.closeActivity on the activity captured when create built it.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

final class ApplyCloseClick implements View.OnClickListener {
    private final FinanceApplyActivity activity;

    private ApplyCloseClick(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FinanceApplyActivity activity) {
        return new ApplyCloseClick(activity);
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity(view);
    }
}
