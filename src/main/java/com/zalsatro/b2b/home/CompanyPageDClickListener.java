package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageD on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageDClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageDClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageDClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageD(view);
    }
}
