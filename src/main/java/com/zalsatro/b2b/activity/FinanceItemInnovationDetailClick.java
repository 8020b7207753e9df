/*
 * Made through create for one FinanceActivity.FinanceListAdapter and one GoodSummary, so each row
 * needs its own instance. A click passes the stored item to openInnovationDetail, so a row reused
 * for a different item must be given a new listener, or it opens the old one.
 */
package com.zalsatro.b2b.activity;

import android.view.View;

import com.zalsatro.b2b.bean.GoodSummary;

/**
 * Click listener bound to one list item. It forwards that item and the clicked view to the
 * adapter's innovation-detail handler.
 */
final class FinanceItemInnovationDetailClick implements View.OnClickListener {
    private final FinanceActivity.FinanceListAdapter owner;
    private final GoodSummary item;

    private FinanceItemInnovationDetailClick(FinanceActivity.FinanceListAdapter owner, GoodSummary item) {
        this.owner = owner;
        this.item = item;
    }

    public static View.OnClickListener create(FinanceActivity.FinanceListAdapter owner, GoodSummary item) {
        return new FinanceItemInnovationDetailClick(owner, item);
    }

    @Override
    public void onClick(View view) {
        owner.openInnovationDetail(item, view);
    }
}
