package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageC on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageCClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageCClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageCClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageC(view);
    }
}
