/*
 * Made through create for one FinanceActivity.FinanceListAdapter and one GoodSummary, so each list
 * row needs its own instance. A click calls openFinanceDetail with the stored item, so a recycled
 * row must get a new listener when it shows another item.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

import com.zalsatro.b2b.bean.GoodSummary;

/**
 * Click listener bound to one list item. It forwards that item and the clicked view to the
 * adapter's finance-detail handler.
 */
final class FinanceItemFinanceDetailClick implements View.OnClickListener {
    private final FinanceActivity.FinanceListAdapter owner;
    private final GoodSummary item;

    private FinanceItemFinanceDetailClick(FinanceActivity.FinanceListAdapter owner, GoodSummary item) {
        this.owner = owner;
        this.item = item;
    }

    public static View.OnClickListener create(FinanceActivity.FinanceListAdapter owner, GoodSummary item) {
        return new FinanceItemFinanceDetailClick(owner, item);
    }

    @Override
    public void onClick(View view) {
        owner.openFinanceDetail(item, view);
    }
}
