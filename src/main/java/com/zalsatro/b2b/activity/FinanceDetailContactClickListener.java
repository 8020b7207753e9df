/*
 * Made through create for one InnovateFinanceDetailsActivity and one FinanceDetail; every click
 * passes that same stored detail and the clicked view to onContactClick. Because nothing is looked
 * up at click time, a row reused for another detail must get a fresh listener, or it reports the
 * old one.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

import com.zalsatro.b2b.bean.FinanceDetail;

/**
 * Binds one FinanceDetail at creation, so each row needs its own instance. A click calls
 * onContactClick with that detail and the clicked view, even if the row's data changes later.
 */
final class FinanceDetailContactClickListener implements View.OnClickListener {
    private final InnovateFinanceDetailsActivity activity;
    private final FinanceDetail detail;

    private FinanceDetailContactClickListener(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity, FinanceDetail financeDetail) {
        this.activity = innovateFinanceDetailsActivity;
        this.detail = financeDetail;
    }

    public static View.OnClickListener create(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity, FinanceDetail financeDetail) {
        return new FinanceDetailContactClickListener(innovateFinanceDetailsActivity, financeDetail);
    }

    @Override
    public void onClick(View view) {
        this.activity.onContactClick(this.detail, view);
    }
}
