/*
 * Click listener that forwards each click, with its view, to FinanceApplyActivity.onSubmitClick;
 * the constructor is private, so create is the only way to build one.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

final class ApplySubmitClick implements View.OnClickListener {
    private final FinanceApplyActivity activity;

    private ApplySubmitClick(FinanceApplyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FinanceApplyActivity activity) {
        return new ApplySubmitClick(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick(view);
    }
}
