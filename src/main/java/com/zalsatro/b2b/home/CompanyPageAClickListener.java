package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageA on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageAClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageAClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageAClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageA(view);
    }
}
