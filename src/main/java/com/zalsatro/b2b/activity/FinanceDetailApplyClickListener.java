/*
 * Click listener made through create for one InnovateFinanceDetailsActivity and one FinanceDetail;
 * each click calls onApplyClick with both. The detail reference is stored, not looked up on click.
 * A recycled row that shows a new detail therefore needs a new listener, or its clicks still
 * report the detail the listener was built with.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

import com.zalsatro.b2b.bean.FinanceDetail;

/**
 * Binds one FinanceDetail at creation, so each row needs its own instance. A click calls
 * onApplyClick with that detail and the clicked view, even if the row's data changes later.
 */
final class FinanceDetailApplyClickListener implements View.OnClickListener {
    private final InnovateFinanceDetailsActivity activity;
    private final FinanceDetail detail;

    private FinanceDetailApplyClickListener(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity, FinanceDetail financeDetail) {
        this.activity = innovateFinanceDetailsActivity;
        this.detail = financeDetail;
    }

    public static View.OnClickListener create(InnovateFinanceDetailsActivity innovateFinanceDetailsActivity, FinanceDetail financeDetail) {
        return new FinanceDetailApplyClickListener(innovateFinanceDetailsActivity, financeDetail);
    }

    @Override
    public void onClick(View view) {
        this.activity.onApplyClick(this.detail, view);
    }
}
