package com.zalsatro.b2b.activity;

import android.view.View;

/**
 * Routes a click to InnovateFinanceDetailsActivity.onCloseClick with the clicked view. It holds
 * the activity for as long as the view keeps this listener.
 */
final class FinanceDetailsClickListener implements View.OnClickListener {
    private final InnovateFinanceDetailsActivity activity;

    private FinanceDetailsClickListener(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity) {
        this.activity = innovateFinanceDetailsActivity;
    }

    public static View.OnClickListener create(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity) {
        return new FinanceDetailsClickListener(innovateFinanceDetailsActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onCloseClick(view);
    }
}
