package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageG on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageGClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageGClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageGClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageG(view);
    }
}
