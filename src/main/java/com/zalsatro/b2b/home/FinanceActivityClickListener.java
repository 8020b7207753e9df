/*
 * Click listener that forwards each click, with its view, to the owning HomeFragment's
 * openFinanceActivity, which starts the finance screen.
 */
package com.zalsatro.b2b.home;

import android.view.View;

final class FinanceActivityClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private FinanceActivityClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new FinanceActivityClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openFinanceActivity(view);
    }
}
