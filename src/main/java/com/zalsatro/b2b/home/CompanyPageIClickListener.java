package com.zalsatro.b2b.home;

import android.view.View;

/**
 * Forwards each click to openCompanyPageI on the owning fragment, which it keeps a reference to.
 */
final class CompanyPageIClickListener implements View.OnClickListener {
    private final HomeFragment owner;

    private CompanyPageIClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(HomeFragment owner) {
        return new CompanyPageIClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.openCompanyPageI(view);
    }
}
