/*
 * Built only through the static create factory, which stores the given
 * InnovateFinanceDetailsActivity. Every click then calls onCloseClick on that activity with the
 * clicked view, so a listener must be created for each activity instance.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to InnovateFinanceDetailsActivity.onCloseClick with the clicked view. It holds
 * the activity for as long as the view keeps this listener.
 */
final class FinanceDetailsCloseClickListener implements View.OnClickListener {
    private final InnovateFinanceDetailsActivity activity;

    private FinanceDetailsCloseClickListener(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity) {
        this.activity = innovateFinanceDetailsActivity;
    }

    public static View.OnClickListener create(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity) {
        return new FinanceDetailsCloseClickListener(innovateFinanceDetailsActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCloseClick(view);
    }
}
